package evvavex.minotaurlabyrinthmaze;

import c.a.a.o.g.p;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds a labyrinth on a size-by-size grid that wraps at every edge; all neighbour lookups and
 * getTile treat it as a torus. Cells with solid == false form one connected region: they get a
 * floor, a ceiling and decorations, and walls are raised on their sides that face solid == true
 * cells. The constructor does all the generation. buildStep then turns the grid into meshes a few
 * cells per call.
 */
public class LabyrinthMaze {

    MazeCell[][] tiles;
    int size;
    MazeCell barsTile;
    MazeCell connectorTile;
    MazeCell exitTile;
    MazeCell doorTile;
    ArrayList<MazeCell> deadEnds = new ArrayList<>();
    ArrayList<MazeCell> wallCandidates = new ArrayList<>();
    boolean generated;

    static int chunkSize = 9;
    c.a.a.s.s.g[][] chunks;
    c.a.a.s.s.q.i meshBuilder;
    c.a.a.s.s.q.h partBuilder;
    c.a.a.s.s.d material;

    c.a.a.s.s.e doorModel;
    String doorModelFile = "DoorTile.g3db";

    c.a.a.s.s.e barsModel;
    String barsModelFile = "BarsTile.g3db";

    c.a.a.s.s.e jarModel;
    String jarModelFile = "Jar.g3db";

    c.a.a.s.s.e benchModel;
    String benchModelFile = "Bench.g3db";

    public c.a.a.s.m atlas;
    String atlasFile = "LabyrinthAtlas.png";

    c.a.a.s.s.e skullModel;
    String skullModelFile = "Skull.g3db";

    c.a.a.s.s.e mushroomModel;
    String mushroomModelFile = "Mushroom.g3db";

    c.a.a.s.s.e spiderWebModel;
    String spiderWebModelFile = "SpiderWeb.g3db";

    c.a.a.s.s.e chainsModel;
    String chainsModelFile = "Chains.g3db";

    c.a.a.s.s.e fountainModel;
    String fountainModelFile = "Fountain.g3db";

    c.a.a.s.s.e brazierModel;
    String brazierModelFile = "Brazier.g3db";


    static boolean debugFlag;
    enum BuildPhase { READY, STARTING, WALLS, ROOFFLOOR, EXITS, DECOR, FINISHED };
    BuildPhase state = BuildPhase.READY;
    static int cellsPerFrame = 20;
    int chunkX = 0;
    int chunkY = 0;
    int cursorX = 0;
    int cursorY = 0;
    int cellCounter = 0;
    boolean decorationAdded;


    public LabyrinthMaze(int size) {
        this.size = size;

        tiles = new MazeCell[size][size];

        // Each pass of this loop starts again from a fresh random grid. The only way out is the
        // return at the end of decoration, and a pass is abandoned when the pruned grid is no
        // longer connected.
        while (true) {

            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    tiles[x][y] = new MazeCell(new Vec3(x * 100, 0, y * 100), x, y);
                    tiles[x][y].solid = RandomHolder.random.nextBoolean();
                }
            }

            // Steps repeat in a fixed order. First, re-roll until no uniform 2x2 block remains.
            // Then reopen cells next to dead ends and fill dead ends until both lists come back
            // empty. Filling clears generated, so the re-roll step runs again after every fill.
            while (true) {
                if (!generated) {
                    regenerateRandomTiles();
                    continue;
                }
                // Finishing starts only when updateCandidates has produced no dead ends and no
                // wall candidates. Both lists are rebuilt on every call, so neither is ever stale
                // here.
                if (wallCandidates.isEmpty() && deadEnds.isEmpty()) {
                    if (!isConnected()) {
                        // start over with a fresh random grid, which is re-rolled and pruned
                        // again like the first
                        generated = false;
                        break;
                    }

                    // openNeighbors counts the non-solid orthogonal neighbours, upward from its
                    // current value. The flip loop below reads it as ">= 3" and
                    // decrements it when a neighbour flips, so the count must stay in step with
                    // the grid.
                    for (int x = 0; x < size; x++) {
                        for (int y = 0; y < size; y++) {
                            if (tiles[x][y].solid == false) {
                                if (getNorthNeighbor(x, y).solid == false) {
                                    tiles[x][y].openNeighbors++;
                                }
                                if (getWestNeighbor(x, y).solid == false) {
                                    tiles[x][y].openNeighbors++;
                                }
                                if (getSouthNeighbor(x, y).solid == false) {
                                    tiles[x][y].openNeighbors++;
                                }
                                if (getEastNeighbor(x, y).solid == false) {
                                    tiles[x][y].openNeighbors++;
                                }
                            }
                        }
                    }

                    boolean flippedAny;

                    // Passes repeat until one makes no accepted flip. With openingMode other than
                    // 1 or 2, nothing ever flips, so exactly one pass runs.
                    do {
                        flippedAny = false;
                        for (int x = 0; x < size; x++) {
                            for (int y = 0; y < size; y++) {
                                // flip only cells that close no 2x2 square and whose like neighbours keep at least three like neighbours
                                if (!tiles[x][y].solid
                                        && !(getNorthNeighbor(x, y).solid && getNorthWestNeighbor(x, y).solid && getWestNeighbor(x, y).solid)
                                        && !(getWestNeighbor(x, y).solid && getSouthWestNeighbor(x, y).solid && getSouthNeighbor(x, y).solid)
                                        && !(getSouthNeighbor(x, y).solid && getSouthEastNeighbor(x, y).solid && getEastNeighbor(x, y).solid)
                                        && !(getEastNeighbor(x, y).solid && getNorthEastNeighbor(x, y).solid && getNorthNeighbor(x, y).solid)
                                        && (getNorthNeighbor(x, y).solid || getNorthNeighbor(x, y).openNeighbors >= 3)
                                        && (getWestNeighbor(x, y).solid || getWestNeighbor(x, y).openNeighbors >= 3)
                                        && (getSouthNeighbor(x, y).solid || getSouthNeighbor(x, y).openNeighbors >= 3)
                                        && (getEastNeighbor(x, y).solid || getEastNeighbor(x, y).openNeighbors >= 3)) {

                                    // qualifiedOnce marks a cell that has qualified at least
                                    // once. Qualifying again in a later pass sets
                                    // qualifiedAgain.
                                    if (tiles[x][y].qualifiedOnce == true) {
                                        tiles[x][y].qualifiedAgain = true;
                                    }
                                    tiles[x][y].qualifiedOnce = true;
                                    boolean flipped = false;
                                    // Mode 1 opens a qualifying cell with a 50% chance, mode 2
                                    // always opens it, and any other value leaves it alone.
                                    switch (Achievements.Settings.openingMode) {
                                        case 1:
                                            if (RandomHolder.random.nextBoolean() == true) {
                                                tiles[x][y].solid = true;
                                                flipped = true;
                                            }
                                            break;
                                        case 2:
                                            tiles[x][y].solid = true;
                                            flipped = true;
                                            break;
                                    }

                                    if (flipped == true) {
                                        // A flip that splits the non-solid region is undone at
                                        // once. The neighbour counts are only adjusted for flips
                                        // that are kept.
                                        if (isConnected() == false) {
                                            tiles[x][y].solid = false;
                                        }
                                        else {
                                            flippedAny = true;
                                            // The flipped cell no longer counts as a non-solid
                                            // neighbour, so each non-solid neighbour loses one
                                            // from its count. Example: a neighbour at 3 drops to 2
                                            // and can then stop other cells next to it from
                                            // qualifying.
                                            if (getNorthNeighbor(x, y).solid == false) {
                                                getNorthNeighbor(x, y).openNeighbors--;
                                            }
                                            if (getWestNeighbor(x, y).solid == false) {
                                                getWestNeighbor(x, y).openNeighbors--;
                                            }
                                            if (getSouthNeighbor(x, y).solid == false) {
                                                getSouthNeighbor(x, y).openNeighbors--;
                                            }
                                            if (getEastNeighbor(x, y).solid == false) {
                                                getEastNeighbor(x, y).openNeighbors--;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } while (flippedAny);

                    // visited is reset to mirror solid, and every reserved mark from
                    // updateCandidates is cleared. From here on, reserved is set only by chains
                    // placement and is read by the fountain search.
                    for (int x = 0; x < size; x++) {
                        for (int y = 0; y < size; y++) {
                            tiles[x][y].reserved = false;
                            tiles[x][y].visited = tiles[x][y].solid;
                        }
                    }
                    // A random solid cell becomes barsTile. It needs an orthogonal non-solid
                    // neighbour, which becomes connectorTile. Neighbours are tried in the order
                    // south, west, north, east. The loop keeps drawing until such a cell turns up,
                    // so it does not end on a grid with no solid cell next to the region.
                    while (true) {

                        int cellX = RandomHolder.random.nextInt(size);
                        int cellY = RandomHolder.random.nextInt(size);
                        if (!tiles[cellX][cellY].solid) {

                            continue;
                        }
                        else {
                            barsTile = tiles[cellX][cellY];
                        }

                        if (!getSouthNeighbor(cellX, cellY).solid) {
                            // gateAngle holds the rotation in degrees that buildGateMesh applies to
                            // the bars model. Each direction has its own angle: south 90, west
                            // 180, north -90, east 0.
                            tiles[cellX][cellY].gateAngle = 90;
                            connectorTile = getSouthNeighbor(cellX, cellY);
                        }
                        else if (!getWestNeighbor(cellX, cellY).solid) {
                            tiles[cellX][cellY].gateAngle = 180;
                            connectorTile = getWestNeighbor(cellX, cellY);
                        }
                        else if (!getNorthNeighbor(cellX, cellY).solid) {
                            tiles[cellX][cellY].gateAngle = -90;
                            connectorTile = getNorthNeighbor(cellX, cellY);
                        }
                        else if (!getEastNeighbor(cellX, cellY).solid) {
                            tiles[cellX][cellY].gateAngle = 0;
                            connectorTile = getEastNeighbor(cellX, cellY);
                        }
                        else {
                            continue;
                        }

                        // Its entries are filled in breadth-first order from connectorTile, so
                        // later entries are more steps away.
                        ArrayList<MazeCell> reached = new ArrayList<MazeCell>();
                        ArrayList<MazeCell> openTiles = new ArrayList<MazeCell>();


                        // Breadth-first walk over the non-solid region. Each cell is queued at
                        // most once, because both lists are checked before adding.
                        openTiles.add(connectorTile);
                        while (!openTiles.isEmpty()) {

                            MazeCell thisTile = openTiles.get(0);

                            openTiles.remove(thisTile);
                            reached.add(thisTile);

                            if (!getNorthNeighbor(thisTile.column, thisTile.row).solid && !openTiles.contains(getNorthNeighbor(thisTile.column, thisTile.row)) && !reached.contains(getNorthNeighbor(thisTile.column, thisTile.row))) {
                                openTiles.add(getNorthNeighbor(thisTile.column, thisTile.row));
                            }
                            if (!getWestNeighbor(thisTile.column, thisTile.row).solid && !openTiles.contains(getWestNeighbor(thisTile.column, thisTile.row)) && !reached.contains(getWestNeighbor(thisTile.column, thisTile.row))) {
                                openTiles.add(getWestNeighbor(thisTile.column, thisTile.row));
                            }
                            if (!getEastNeighbor(thisTile.column, thisTile.row).solid && !openTiles.contains(getEastNeighbor(thisTile.column, thisTile.row)) && !reached.contains(getEastNeighbor(thisTile.column, thisTile.row))) {
                                openTiles.add(getEastNeighbor(thisTile.column, thisTile.row));
                            }
                            if (!getSouthNeighbor(thisTile.column, thisTile.row).solid && !openTiles.contains(getSouthNeighbor(thisTile.column, thisTile.row)) && !reached.contains(getSouthNeighbor(thisTile.column, thisTile.row))) {
                                openTiles.add(getSouthNeighbor(thisTile.column, thisTile.row));
                            }
                        }

                        // search the reached cells, farthest first, for a door position
                        for (int i = reached.size() - 1; i > -1; i--) {
                            // exitTile is a region cell, and doorTile is a solid neighbour of
                            // it other than barsTile. gateAngle on the door is again a rotation
                            // angle, with its own value per direction.
                            exitTile = reached.get(i);
                            if (getSouthNeighbor(exitTile.column, exitTile.row).solid && barsTile != getSouthNeighbor(exitTile.column, exitTile.row)) {
                                doorTile = getSouthNeighbor(exitTile.column, exitTile.row);
                                doorTile.gateAngle = -90;
                                break;
                            }
                            else if (getWestNeighbor(exitTile.column, exitTile.row).solid && barsTile != getWestNeighbor(exitTile.column, exitTile.row)) {
                                doorTile = getWestNeighbor(exitTile.column, exitTile.row);
                                doorTile.gateAngle = 0;
                                break;
                            }
                            else if (getNorthNeighbor(exitTile.column, exitTile.row).solid && barsTile != getNorthNeighbor(exitTile.column, exitTile.row)) {
                                doorTile = getNorthNeighbor(exitTile.column, exitTile.row);
                                doorTile.gateAngle = 90;
                                break;
                            }
                            else if (getEastNeighbor(exitTile.column, exitTile.row).solid && barsTile != getEastNeighbor(exitTile.column, exitTile.row)) {
                                doorTile = getEastNeighbor(exitTile.column, exitTile.row);
                                doorTile.gateAngle = 180;
                                break;
                            }
                        }

                        // Reused for every placement attempt and cleared before each candidate
                        // cell is examined.
                        ArrayList<MazeCell> touchingWalls = new ArrayList<MazeCell>();

                        int sanity = 0;

                        // The loop runs at most size - 15 times, so a grid of 15 or fewer cells
                        // per side gets no decorations at all. sanity also stops it at the ninth
                        // iteration. When decoration is negative, choice takes the values 0 to 7
                        // in turn. Example: size 30 allows 15 iterations, but only choices 0 to 7
                        // are placed.
                        for (int i = 0; i < size - 15; i++) {
                            // use the configured decoration, otherwise cycle through all of them
                            int choice = Achievements.Settings.decoration;
                            if (choice < 0) {
                                choice = sanity;
                            }
                            if (++sanity > 8) {
                                break;
                            }
                            // Random cells are drawn until one fits the chosen decoration. Only
                            // the fountain branch always leaves after one try. The other branches
                            // keep drawing for as long as no cell qualifies.
                            while (true) {
                                cellX = RandomHolder.random.nextInt(size);
                                cellY = RandomHolder.random.nextInt(size);

                                // A fountain needs a solid cell, other than the door, the bars
                                // or a chains-marked cell, whose eight surrounding cells are all
                                // non-solid. That cell is turned non-solid, so it joins the
                                // region, and its centre is used as the position. When no cell
                                // qualifies, nothing is placed.
                                if (choice == 6) {
                                    // FOUNTAIN - 3x3 SEARCH
                                    ArrayList<MazeCell> candidates = new ArrayList<>();

                                    for (int x = 0; x < size; x++) {
                                        for (int y = 0; y < size; y++) {
                                            if (tiles[x][y].solid) {
                                                if (tiles[x][y] != doorTile && tiles[x][y] != barsTile && tiles[x][y].reserved == false) {
                                                    if (!getTile(x - 1, y - 1).solid && !getTile(x, y - 1).solid && !getTile(x + 1, y - 1).solid &&
                                                            !getTile(x - 1, y).solid && !getTile(x + 1, y).solid &&
                                                            !getTile(x - 1, y + 1).solid && !getTile(x, y + 1).solid && !getTile(x + 1, y + 1).solid) {

                                                        candidates.add(tiles[x][y]);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    AndroidLauncher.log("LONELY " + candidates.size());
                                    if (!candidates.isEmpty()) {
                                        Collections.shuffle(candidates);
                                        cellX = candidates.get(0).column;
                                        cellY = candidates.get(0).row;
                                        tiles[cellX][cellY].solid = false;
                                        tiles[cellX][cellY].position = new Vector3(tiles[cellX][cellY].point.x, 0, tiles[cellX][cellY].point.z);
                                        // decoration records the kind. buildDecorationAt
                                        // picks its model from it, and buildFloorTile leaves out
                                        // the floor for 6.
                                        tiles[cellX][cellY].decoration = choice;
                                    }
                                    break;
                                }
                                else {
                                    // Every other decoration goes on a non-solid cell that is
                                    // not the connector or exit. The cell must not already hold a
                                    // position, so each cell carries at most one decoration.
                                    if (tiles[cellX][cellY].solid == true) {
                                        continue;
                                    }
                                    if (tiles[cellX][cellY] == connectorTile) {
                                        continue;
                                    }
                                    if (tiles[cellX][cellY] == exitTile) {
                                        continue;
                                    }
                                    if (tiles[cellX][cellY].position != null) {
                                        continue;
                                    }

                                    // touchingWalls collects the solid orthogonal neighbours,
                                    // in the order west, north, south, east. The placement below
                                    // is worked out from that order.
                                    touchingWalls.clear();
                                    if (getWestNeighbor(cellX, cellY).solid == true) {
                                        touchingWalls.add(getWestNeighbor(cellX, cellY));
                                    }
                                    if (getNorthNeighbor(cellX, cellY).solid == true) {
                                        touchingWalls.add(getNorthNeighbor(cellX, cellY));
                                    }
                                    if (getSouthNeighbor(cellX, cellY).solid == true) {
                                        touchingWalls.add(getSouthNeighbor(cellX, cellY));
                                    }
                                    if (getEastNeighbor(cellX, cellY).solid == true) {
                                        touchingWalls.add(getEastNeighbor(cellX, cellY));
                                    }

                                    // Spider webs and braziers need an inside corner. That means
                                    // exactly two solid neighbours that are not opposite each
                                    // other. Opposite neighbours share a column or a row, so the
                                    // check below rejects them.
                                    if (choice == 4 || choice == 7) {
                                        // SPIDER WEB OR BRAZIER - INSIDE CORNER SEARCH
                                        if (touchingWalls.size() != 2) {
                                            continue;
                                        }
                                        if (touchingWalls.get(0).column == touchingWalls.get(1).column ||
                                            touchingWalls.get(0).row == touchingWalls.get(1).row) {
                                            continue;
                                        }
                                        // The corner piece sits at the cell centre.
                                        // decorationAngle is its rotation angle in degrees,
                                        // worked out from which two neighbours form the corner.
                                        tiles[cellX][cellY].position = new Vector3(tiles[cellX][cellY].point.x, 0, tiles[cellX][cellY].point.z);
                                        if (getWestNeighbor(cellX, cellY) == touchingWalls.get(0)) {
                                            if (getNorthNeighbor(cellX, cellY) == touchingWalls.get(1)) {
                                                tiles[cellX][cellY].decorationAngle = 90;
                                            }
                                            else {
                                                tiles[cellX][cellY].decorationAngle = 0;
                                            }
                                        }
                                        else {
                                            if (getNorthNeighbor(cellX, cellY) == touchingWalls.get(0)) {
                                                tiles[cellX][cellY].decorationAngle = 180;
                                            }
                                            else if (getSouthNeighbor(cellX, cellY) == touchingWalls.get(0)) {
                                                tiles[cellX][cellY].decorationAngle = -90;
                                            }
                                        }

                                        tiles[cellX][cellY].decoration = choice;
                                        break;
                                    }
                                    else {
                                        // Any other decoration needs at least one solid
                                        // neighbour. Shuffling makes a random one of them the wall
                                        // it is set against.
                                        if (touchingWalls.size() <= 0) {
                                            continue;
                                        }

                                        Collections.shuffle(touchingWalls);

                                        // offset from the tile centre toward the chosen neighbour
                                        float wallOffset = 0;
                                        // Offsets are fractions of the 100-unit cell. A bench (1)
                                        // sits 0.4 × 100 = 40 units from the centre toward the
                                        // wall, chains (5) sit at the centre, and the others sit
                                        // 33 units off.
                                        if (choice == 1) {
                                            wallOffset = 0.4f;
                                        }
                                        else if (choice == 5) {
                                            wallOffset = 0;
                                        }
                                        else {
                                            wallOffset = 0.33f;
                                        }


                                        // The wall that the chains hang from is marked reserved. A
                                        // later fountain search skips that cell, so the two never
                                        // share a spot.
                                        if (choice == 5) {
                                            touchingWalls.get(0).reserved = true;
                                        }
                                        // now for placing a custom point in a tile
                                        if (getWestNeighbor(cellX, cellY) == touchingWalls.get(0)) {
                                            // position is the tile centre shifted toward the
                                            // chosen neighbour. decorationAngle turns the model to
                                            // face away from that neighbour.
                                            tiles[cellX][cellY].position = new Vector3(tiles[cellX][cellY].point.x, 0, tiles[cellX][cellY].point.z - wallOffset * 100f);
                                            tiles[cellX][cellY].decorationAngle = 0;
                                        }
                                        else if (getNorthNeighbor(cellX, cellY) == touchingWalls.get(0)) {
                                            tiles[cellX][cellY].position = new Vector3(tiles[cellX][cellY].point.x - wallOffset * 100f, 0, tiles[cellX][cellY].point.z);
                                            tiles[cellX][cellY].decorationAngle = 90;
                                        }
                                        else if (getSouthNeighbor(cellX, cellY) == touchingWalls.get(0)) {
                                            tiles[cellX][cellY].position = new Vector3(tiles[cellX][cellY].point.x + wallOffset * 100f, 0, tiles[cellX][cellY].point.z);
                                            tiles[cellX][cellY].decorationAngle = -90;
                                        }
                                        else {
                                            tiles[cellX][cellY].position = new Vector3(tiles[cellX][cellY].point.x, 0, tiles[cellX][cellY].point.z + wallOffset * 100f);
                                            tiles[cellX][cellY].decorationAngle = 180;
                                        }

                                        tiles[cellX][cellY].decoration = choice;
                                        break;
                                    }
                                }
                            }
                        }
                        // Generation succeeded. This return is the only exit from the
                        // constructor's loops.
                        return;
                    }
                }
                // Each call fills in the top-ranked candidate and rebuilds both lists, so the
                // ranking is always current when the next one is taken.
                while (!wallCandidates.isEmpty()) {
                    reopenBestCandidate();
                }
                // Filling clears generated. The next pass of the loop therefore re-rolls any
                // uniform 2x2 blocks the fill has created.
                while (!deadEnds.isEmpty()) {
                    fillDeadEnds();
                }
            }
        }
    }

    /**
     * Re-rolls all four cells of every 2x2 block, counted with wrap-around, whose cells share the
     * same solid value. generated becomes true only on a pass that finds no such block. Until
     * then the caller keeps calling, and the number of passes is random.
     */
    public void regenerateRandomTiles() {
        generated = false;
        // re-roll every 2x2 block whose four cells match

        int uniformBlocks = 0;

        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                if (tiles[x][y].solid == getSouthNeighbor(x, y).solid &&
                    tiles[x][y].solid == getEastNeighbor(x, y).solid &&
                    tiles[x][y].solid == getSouthEastNeighbor(x, y).solid) {

                    tiles[x][y].solid = RandomHolder.random.nextBoolean();
                    getSouthNeighbor(x, y).solid = RandomHolder.random.nextBoolean();
                    getEastNeighbor(x, y).solid = RandomHolder.random.nextBoolean();
                    getSouthEastNeighbor(x, y).solid = RandomHolder.random.nextBoolean();
                    uniformBlocks++;
                }
            }
        }

        // The candidate lists are only rebuilt once the grid has no uniform block, so they always
        // describe a grid without one.
        if (uniformBlocks == 0) {
            updateCandidates();
            generated = true;
        }

    }

    /**
     * Rebuilds three things from the current grid. reserved marks cells that differ from all three
     * other cells of at least one 2x2 block they belong to. deadEnds holds non-solid cells with
     * at most one non-solid neighbour. wallCandidates holds solid, non-reserved cells that
     * touch a dead end, ranked by how many dead ends they touch.
     */
    public void updateCandidates() {
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                tiles[x][y].reserved = false;
                if (tiles[x][y].solid != getNorthNeighbor(x, y).solid &&
                    tiles[x][y].solid != getWestNeighbor(x, y).solid &&
                    tiles[x][y].solid != getNorthWestNeighbor(x, y).solid) {

                    tiles[x][y].reserved = true;
                }
                else if (tiles[x][y].solid != getNorthNeighbor(x, y).solid &&
                    tiles[x][y].solid != getEastNeighbor(x, y).solid &&
                    tiles[x][y].solid != getNorthEastNeighbor(x, y).solid) {

                    tiles[x][y].reserved = true;
                }
                else if (tiles[x][y].solid != getSouthNeighbor(x, y).solid &&
                    tiles[x][y].solid != getWestNeighbor(x, y).solid &&
                    tiles[x][y].solid != getSouthWestNeighbor(x, y).solid) {

                    tiles[x][y].reserved = true;
                }
                else if (tiles[x][y].solid != getSouthNeighbor(x, y).solid &&
                    tiles[x][y].solid != getEastNeighbor(x, y).solid &&
                    tiles[x][y].solid != getSouthEastNeighbor(x, y).solid) {

                    tiles[x][y].reserved = true;
                }
            }
        }

        deadEnds.clear();
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                if (tiles[x][y].solid == true) {
                    continue;
                }
                // A non-solid cell with 0 or 1 non-solid neighbours is isolated or a
                // corridor tip, and it goes on the list.
                int openNeighbors = 0;

                if (getNorthNeighbor(x, y).solid == false) {
                    openNeighbors++;
                }
                if (getSouthNeighbor(x, y).solid == false) {
                    openNeighbors++;
                }
                if (getWestNeighbor(x, y).solid == false) {
                    openNeighbors++;
                }
                if (getEastNeighbor(x, y).solid == false) {
                    openNeighbors++;
                }

                if (openNeighbors <= 1) {
                    deadEnds.add(tiles[x][y]);
                }
            }
        }

        wallCandidates.clear();

        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // deadEndNeighbors is reset on every cell, including the ones skipped below. It
                // holds the number of dead-end neighbours, from 0 to 4.
                tiles[x][y].deadEndNeighbors = 0;

                if (!tiles[x][y].solid || tiles[x][y].reserved) {
                    continue;
                }

                if (deadEnds.contains(getNorthNeighbor(x, y))) {
                    tiles[x][y].deadEndNeighbors++;
                }
                if (deadEnds.contains(getSouthNeighbor(x, y))) {
                    tiles[x][y].deadEndNeighbors++;
                }
                if (deadEnds.contains(getWestNeighbor(x, y))) {
                    tiles[x][y].deadEndNeighbors++;
                }
                if (deadEnds.contains(getEastNeighbor(x, y))) {
                    tiles[x][y].deadEndNeighbors++;
                }

                if (tiles[x][y].deadEndNeighbors > 0) {
                    // keep the list sorted by count, highest first
                    int z = 0;
                    while (z < wallCandidates.size()) {
                        if (tiles[x][y].deadEndNeighbors > wallCandidates.get(z).deadEndNeighbors) {
                            break;
                        }
                        z++;
                    }
                    wallCandidates.add(z, tiles[x][y]);
                }
            }
        }
    }

    /**
     * Reports whether every non-solid cell can be reached from a random non-solid cell
     * through orthogonal, wrapping steps. The start search keeps drawing until it finds a
     * non-solid cell, so it does not end on a grid that has none. Membership checks on the
     * lists make each call cost roughly the square of the region size.
     */
    public boolean isConnected() {
        // find a starting cell
        int cellX;
        int cellY;

        do {
            cellX = RandomHolder.random.nextInt(size);
            cellY = RandomHolder.random.nextInt(size);
        }
        while (tiles[cellX][cellY].solid);

        MazeCell thisTile;
        ArrayList<MazeCell> reached = new ArrayList<MazeCell>();
        ArrayList<MazeCell> openTiles = new ArrayList<MazeCell>();

        openTiles.add(tiles[cellX][cellY]);
        while (!openTiles.isEmpty()) {
            // pop next
            thisTile = openTiles.get(0);
            openTiles.remove(thisTile);
            reached.add(thisTile);

            if (!getNorthNeighbor(thisTile.column, thisTile.row).solid && !openTiles.contains(getNorthNeighbor(thisTile.column, thisTile.row)) && !reached.contains(getNorthNeighbor(thisTile.column, thisTile.row))) {
                openTiles.add(getNorthNeighbor(thisTile.column, thisTile.row));
            }
            if (!getWestNeighbor(thisTile.column, thisTile.row).solid && !openTiles.contains(getWestNeighbor(thisTile.column, thisTile.row)) && !reached.contains(getWestNeighbor(thisTile.column, thisTile.row))) {
                openTiles.add(getWestNeighbor(thisTile.column, thisTile.row));
            }
            if (!getEastNeighbor(thisTile.column, thisTile.row).solid && !openTiles.contains(getEastNeighbor(thisTile.column, thisTile.row)) && !reached.contains(getEastNeighbor(thisTile.column, thisTile.row))) {
                openTiles.add(getEastNeighbor(thisTile.column, thisTile.row));
            }
            if (!getSouthNeighbor(thisTile.column, thisTile.row).solid && !openTiles.contains(getSouthNeighbor(thisTile.column, thisTile.row)) && !reached.contains(getSouthNeighbor(thisTile.column, thisTile.row))) {
                openTiles.add(getSouthNeighbor(thisTile.column, thisTile.row));
            }
        }

        // Any non-solid cell that the walk did not reach means the region is split.
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                if (!tiles[x][y].solid && !reached.contains(tiles[x][y])) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Turns every current dead end solid, which removes it from the region, and then rebuilds
     * the candidate lists. generated is cleared so the caller re-checks for uniform 2x2 blocks.
     */
    public void fillDeadEnds() {
        generated = false;
        for (int i = 0; i < deadEnds.size(); i++) {
            deadEnds.get(i).solid = true;
        }
        updateCandidates();
    }

    /**
     * Adds the door model at doorTile or the bars model at barsTile, and nothing for any other
     * cell. Vertex data is read as 8 floats per vertex. Each vertex is scaled by 50, rotated about
     * the vertical axis by the cell's gateAngle and moved to the cell centre at (x*100, 0, y*100).
     */
    public void buildGateMesh(int x, int y) {

        if (getTile(x, y) == doorTile) {
            // doorway
            AndroidLauncher.log("PUERTA");

            int numFloats = doorModel.e.get(0).y() * doorModel.e.get(0).S() / 4;
            float[] floats = new float[numFloats];

            doorModel.e.get(0).V(floats);

            int shortSize = doorModel.e.get(0).v();
            short[] shorts = new short[shortSize];

            doorModel.e.get(0).K(shorts);

            partBuilder.d(
                    doorModel.e.get(0).y(),
                    doorModel.e.get(0).v());

            Matrix4 transformation = new Matrix4();
            // x and y here can be the unwrapped chunk coordinates from buildStep. The copy is then
            // placed at that position even though getTile matched the wrapped cell.
            transformation.translate(x * 100, 0, y * 100);
            transformation.scale(50f, 50f, 50f);
            transformation.rotate(0, 1, 0, getTile(x, y).gateAngle);
            Matrix4 normalTransformation = new Matrix4();
            normalTransformation.rotate(0, 1, 0, getTile(x, y).gateAngle);

            // Triangle indices from the model are shifted by this base so that they point at the
            // vertices added below. The sum is cast to short, so a base above 32767 wraps.
            short startingIndex = (short) (partBuilder.b() + 1);
            // 8 floats per vertex: position, normal, uv
            for (int i = 0; i < numFloats; i = i + 8) {

                // flip this into y-up
                tmpPosition.set(
                        floats[i],
                        floats[i + 2],
                        -floats[i + 1]);

                tmpPosition.mul(transformation);


                tmpNormal.set(
                    floats[i + 3],
                    floats[i + 5],
                    -floats[i + 4]);

                // Normals get only the rotation, without the move or the scale applied to
                // positions.
                tmpNormal.mul(normalTransformation);

                tmpUv.set(
                        floats[i + 6], floats[i + 7]);

                vertexBottomLeft.b(tmpPosition, tmpNormal, null, tmpUv);

                partBuilder.e(vertexBottomLeft);

            }
            // Indices are read three at a time, so the model's index count is expected to be a
            // multiple of 3.
            for (int i = 0; i < shortSize; i = i + 3) {
                partBuilder.c(
                        (short)(shorts[i + 0] + startingIndex),
                        (short)(shorts[i + 1] + startingIndex),
                        (short)(shorts[i + 2] + startingIndex));
            }

        }
        else if (getTile(x, y) == barsTile) {


            // portcullis
            AndroidLauncher.log("BARRAS");

            int numFloats = barsModel.e.get(0).y() * barsModel.e.get(0).S() / 4;
            float[] floats = new float[numFloats];

            barsModel.e.get(0).V(floats);

            int shortSize = barsModel.e.get(0).v();
            short[] shorts = new short[shortSize];

            barsModel.e.get(0).K(shorts);

            partBuilder.d(
                    barsModel.e.get(0).y(),
                    barsModel.e.get(0).v());


            Matrix4 transformation = new Matrix4();
            transformation.translate(x * 100, 0, y * 100);
            transformation.scale(50f, 50f, 50f);
            transformation.rotate(0, 1, 0, getTile(x, y).gateAngle);
            Matrix4 normalTransformation = new Matrix4();
            normalTransformation.rotate(0, 1, 0, getTile(x, y).gateAngle);

            short startingIndex = (short) (partBuilder.b() + 1);
            for (int i = 0; i < numFloats; i = i + 8) {

                // flip this into y-up
                tmpPosition.set(
                        floats[i],
                        floats[i + 2],
                        -floats[i + 1]);

                tmpPosition.mul(transformation);


                tmpNormal.set(
                    floats[i + 3],
                    floats[i + 5],
                    -floats[i + 4]);

                tmpNormal.mul(normalTransformation);

                tmpUv.set(
                        floats[i + 6], floats[i + 7]);

                vertexBottomLeft.b(tmpPosition, tmpNormal, null, tmpUv);

                partBuilder.e(vertexBottomLeft);
            }
            for (int i = 0; i < shortSize; i = i + 3) {
                partBuilder.c(
                        (short)(shorts[i + 0] + startingIndex),
                        (short)(shorts[i + 1] + startingIndex),
                        (short)(shorts[i + 2] + startingIndex));
            }
        }
    }

    public void buildStep() {

        switch (state) {
            case READY:
                // The chunk grid covers size + 16 cells per axis, 8 extra cells on each side,
                // drawn from the wrapped grid. Example: size 20 gives ceil(36 / 9) = 4, so a 4x4
                // grid of chunks covers cells -8 to 27.
                chunks = new c.a.a.s.s.g[
                    (int)Math.ceil((size + 16) / (float) chunkSize)][
                    (int)Math.ceil((size + 16) / (float) chunkSize)];

                meshBuilder = new c.a.a.s.s.q.i();

                material = new c.a.a.s.s.d(
                    new c.a.a.s.s.k.b_2(
                        c.a.a.s.s.k.b_2.f,
                        1f, 1f, 1f, 1f),
                        new c.a.a.s.s.k.j(c.a.a.s.s.k.j.k, atlas)
                );

                state = BuildPhase.STARTING;
                AndroidLauncher.log("STARTING");
                break;

            case STARTING:
                meshBuilder.a();
                // Each chunk starts a fresh build with a single part that collects walls, floors,
                // ceilings, gates and decorations.
                partBuilder = meshBuilder.g("floor", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates, material);
                partBuilder.d(800, 1200);
                // get x,y from chunk coordinates

                cursorX = chunkX * chunkSize - 8;
                cursorY = chunkY * chunkSize - 8;

                state = BuildPhase.WALLS;
                AndroidLauncher.log("WALLS");
                break;

            case WALLS:
                // do a certain number of cells per frame up to a limit
                for (cellCounter = 0; cellCounter < cellsPerFrame; cellCounter++) {
                    buildWallsAt(cursorX, cursorY);

                    // advance cursor
                    cursorY++;
                    // The cursor walks y within a column and then moves to the next x. When it
                    // runs past the last column, it goes back to the chunk origin for the next
                    // phase.
                    if (cursorY ==  chunkY * chunkSize + (chunkSize - 8)) {
                        cursorY =  chunkY * chunkSize - 8;
                        cursorX++;
                        if (cursorX == chunkX * chunkSize + (chunkSize - 8)) {
                            cursorX = chunkX * chunkSize - 8;
                            state = BuildPhase.ROOFFLOOR;
                            AndroidLauncher.log("ROOFFLOOR");
                            break;
                        }
                    }
                }
                break;

            case ROOFFLOOR:
                for (cellCounter = 0; cellCounter < cellsPerFrame; cellCounter++) {
                    buildFloorTile(cursorX, cursorY);

                    // advance cursor
                    cursorY++;
                    if (cursorY ==  chunkY * chunkSize + (chunkSize - 8)) {
                        cursorY =  chunkY * chunkSize - 8;
                        cursorX++;
                        if (cursorX == chunkX * chunkSize + (chunkSize - 8)) {
                            cursorX = chunkX * chunkSize - 8;
                            state = BuildPhase.EXITS;
                            AndroidLauncher.log("EXITS");
                            break;
                        }
                    }
                }
                break;

            case EXITS:
                for (cellCounter = 0; cellCounter < cellsPerFrame; cellCounter++) {
                    buildGateMesh(cursorX, cursorY);

                    // advance cursor
                    cursorY++;
                    if (cursorY ==  chunkY * chunkSize + (chunkSize - 8)) {
                        cursorY =  chunkY * chunkSize - 8;
                        cursorX++;
                        if (cursorX == chunkX * chunkSize + (chunkSize - 8)) {
                            cursorX = chunkX * chunkSize - 8;
                            state = BuildPhase.DECOR;
                            AndroidLauncher.log("DECOR");
                            break;
                        }
                    }
                }
                break;

            case DECOR:
                for (cellCounter = 0; cellCounter < cellsPerFrame; cellCounter++) {
                    buildDecorationAt(cursorX, cursorY);

                    // advance cursor
                    cursorY++;
                    if (cursorY ==  chunkY * chunkSize + (chunkSize - 8)) {
                        cursorY =  chunkY * chunkSize - 8;
                        cursorX++;
                        if (cursorX == chunkX * chunkSize + (chunkSize - 8)) {
                            cursorX = chunkX * chunkSize - 8;
                            // advance chunks in row-order
                            chunks[chunkX][chunkY] = new c.a.a.s.s.g(meshBuilder.b());
                            chunkY++;
                            if (chunkY == chunks.length) {
                                chunkY = 0;
                                chunkX++;
                                if (chunkX == chunks.length) {
                                    chunkX = 0;
                                    state = BuildPhase.FINISHED;
                                    AndroidLauncher.log("FINISHED");
                                    AndroidLauncher.log("vertices " + partBuilder.b());
                                    break;
                                }
                            }
                            // More chunks remain, so STARTING opens a new build for the next one.
                            state = BuildPhase.STARTING;
                            AndroidLauncher.log("STARTING");
                            AndroidLauncher.log("vertices " + partBuilder.b());
                            break;
                        }
                    }

                    // After a call that added a decoration, the pass stops. Each call therefore
                    // adds at most one decoration model, and the cursor has already moved past
                    // that cell.
                    if(decorationAdded) {
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Adds the decoration model for one cell, and sets decorationAdded only when a model was
     * added. Cells that are solid or have no position are skipped.
     */
    public void buildDecorationAt(int x, int y) {
        decorationAdded = false;

        if (getTile(x, y).solid || getTile(x, y).position == null) {
            return;
        }

        AndroidLauncher.log("DECORACI\u00d3N");

        decorationAdded = true;

        // Decoration kinds map to models as follows: 0 jar, 1 bench, 2 skull, 3 mushroom, 4 spider
        // web, 5 chains, 6 fountain, 7 brazier. Any other value falls back to the jar.
        c.a.a.s.s.e model = jarModel;
        switch (getTile(x, y).decoration) {
            case 0:
                model = jarModel; break;
            case 1:
                model = benchModel; break;
            case 2:
                model = skullModel; break;
            case 3:
                model = mushroomModel; break;
            case 4:
                model = spiderWebModel; break;
            case 5:
                model = chainsModel; break;
            case 6:
                model = fountainModel; break;
            case 7:
                model = brazierModel; break;
            default:
                model = jarModel; break;
        }

        int numFloats = model.e.get(0).y() * model.e.get(0).S() / 4;
        float[] floats = new float[numFloats];

        model.e.get(0).V(floats);

        int shortSize = model.e.get(0).v();
        short[] shorts = new short[shortSize];

        model.e.get(0).K(shorts);

        partBuilder.d(
                model.e.get(0).y(),
                model.e.get(0).v());

        Matrix4 transformation = new Matrix4();
        // Only the offset of position from the tile centre is added to x*100 and y*100. A wrapped
        // copy of a cell drawn outside 0..size-1 therefore keeps its decoration in the same spot
        // relative to that copy.
        transformation.translate(x * 100 + (getTile(x, y).position.x - getTile(x, y).point.x),
                            0,
                            y * 100 + (getTile(x, y).position.z - getTile(x, y).point.z));
        transformation.scale(50f, 50f, 50f);
        transformation.rotate(0, 1, 0, getTile(x, y).decorationAngle);
        Matrix4 normalTransformation = new Matrix4();
        normalTransformation.rotate(0, 1, 0, getTile(x, y).decorationAngle);

        // Same index rebasing as in buildGateMesh, with the same short cast.
        short startingIndex = (short) (partBuilder.b() + 1);
        for (int i = 0; i < numFloats; i = i + 8) {

            // flip this into y-up
            tmpPosition.set(
                    floats[i],
                    floats[i + 2],
                    -floats[i + 1]);

            tmpPosition.mul(transformation);


            tmpNormal.set(
                floats[i + 3],
                floats[i + 5],
                -floats[i + 4]);

            tmpNormal.mul(normalTransformation);

            tmpUv.set(
                    floats[i + 6], floats[i + 7]);

            vertexBottomLeft.b(tmpPosition, tmpNormal, null, tmpUv);

            partBuilder.e(vertexBottomLeft);
        }
        for (int i = 0; i < shortSize; i = i + 3) {
            partBuilder.c(
                    (short)(shorts[i + 0] + startingIndex),
                    (short)(shorts[i + 1] + startingIndex),
                    (short)(shorts[i + 2] + startingIndex));
        }

    }

    /**
     * Adds a ceiling at height 100 facing down and a floor at height 0 facing up for a
     * non-solid cell. Each quad spans 100 units around the cell centre. The two quads list
     * their corners in opposite orders, so both face into the corridor.
     */
    public void buildFloorTile(int x, int y) {

        if (getTile(x, y).solid == true) {
            return;
        }
        // coordinates to center point
        x *= 100;
        y *= 100;

        // top panel (ceiling)

        // use lower left as origin
        tmpPosition.set(x - 50, 100, y - 50);
        tmpNormal.set(0, -1, 0);
        tmpUv.set(uvEpsilon + 0.5f, uvEpsilon + 0);
        vertexBottomLeft.b(tmpPosition, tmpNormal, null, tmpUv);
        tmpPosition.set(x - 50, 100, y + 50);
        tmpNormal.set(0, -1, 0);
        tmpUv.set(uvEpsilon + 0.5f, 0.5f - uvEpsilon);
        vertexTopLeft.b(tmpPosition, tmpNormal, null, tmpUv);
        tmpPosition.set(x + 50, 100, y + 50);
        tmpNormal.set(0, -1, 0);
        tmpUv.set(1 - uvEpsilon, 0.5f - uvEpsilon);
        vertexTopRight.b(tmpPosition, tmpNormal, null, tmpUv);
        tmpPosition.set(x + 50, 100, y - 50);
        tmpNormal.set(0, -1, 0);
        tmpUv.set(1 - uvEpsilon, uvEpsilon + 0);
        vertexBottomRight.b(tmpPosition, tmpNormal, null, tmpUv);

        partBuilder.a(vertexBottomLeft, vertexBottomRight, vertexTopRight, vertexTopLeft);

        // Dividing by 100 gets the cell coordinates back, and getTile wraps them. A fountain cell
        // gets a ceiling but no floor.
        if (getTile(x/100, y/100).decoration == 6) {

            // this is a fountain, skip floor
        }
        else {
            // floor
            // use lower left as origin
            tmpPosition.set(x - 50, 0, y - 50);
            tmpNormal.set(0, 1, 0);
            // The floor samples the atlas from u 0 to 0.5 and v 0.5 to 1, pulled in by 0.0025 on
            // every side.
            tmpUv.set(0.0025f, 0.5025f);
            vertexBottomLeft.b(tmpPosition, tmpNormal, null, tmpUv);
            tmpPosition.set(x - 50, 0, y + 50);
            tmpNormal.set(0, 1, 0);
            tmpUv.set(0.0025f, 0.9975f);
            vertexTopLeft.b(tmpPosition, tmpNormal, null, tmpUv);
            tmpPosition.set(x + 50, 0, y + 50);
            tmpNormal.set(0, 1, 0);
            tmpUv.set(0.4975f, 0.9975f);
            vertexTopRight.b(tmpPosition, tmpNormal, null, tmpUv);
            tmpPosition.set(x + 50, 0, y - 50);
            tmpNormal.set(0, 1, 0);
            tmpUv.set(0.4975f, 0.5025f);
            vertexBottomRight.b(tmpPosition, tmpNormal, null, tmpUv);

            partBuilder.a(vertexBottomLeft, vertexTopLeft, vertexTopRight, vertexBottomRight);
        }
    }

    /**
     * Raises a 100-unit wall on each side of a non-solid cell that faces a solid neighbour.
     * The side between connectorTile and barsTile is left open, and so is the side between
     * exitTile and doorTile, for the gate models. Walls sample the atlas from u 0 to 0.5 and v 0
     * to 0.5.
     */
    public void buildWallsAt(int x, int y) {

        if (getTile(x, y).solid == true) {
            return;
        }

        if (getTile(x - 1, y).solid == true) {
            // The wall is left out only when both parts of the pair match. The same bars cell next
            // to a different region cell still gets a wall.
            if (getTile(x - 1, y) != barsTile || getTile(x, y) != connectorTile) {
                if (getTile(x - 1, y) != doorTile || getTile(x, y) != exitTile) {

                    tmpPosition.set(x * 100 - 50, 0, y * 100 - 50);
                    tmpNormal.set(1, 0, 0);
                    tmpUv.set(0.5f, 0.5f);
                    vertexBottomLeft.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 - 50, 100, y * 100 - 50);
                    tmpNormal.set(1, 0, 0);
                    tmpUv.set(0.5f, 0);
                    vertexTopLeft.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 - 50, 100, y * 100 + 50);
                    tmpNormal.set(1, 0, 0);
                    tmpUv.set(0, 0);
                    vertexTopRight.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 - 50, 0, y * 100 + 50);
                    tmpNormal.set(1, 0, 0);
                    tmpUv.set(0, 0.5f);
                    vertexBottomRight.b(tmpPosition, tmpNormal, null, tmpUv);

                    partBuilder.a(vertexBottomLeft, vertexTopLeft, vertexTopRight, vertexBottomRight);
                }
            }
        }

        if (getTile(x + 1, y).solid == true) {

            if (getTile(x + 1, y) != barsTile || getTile(x, y) != connectorTile) {
                if (getTile(x + 1, y) != doorTile || getTile(x, y) != exitTile) {

                    tmpPosition.set(x * 100 + 50, 0, y * 100 - 50);
                    tmpNormal.set(-1, 0, 0);
                    tmpUv.set(0.5f, 0.5f);
                    vertexBottomLeft.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 + 50, 100, y * 100 - 50);
                    tmpNormal.set(-1, 0, 0);
                    tmpUv.set(0.5f, 0);
                    vertexTopLeft.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 + 50, 100, y * 100 + 50);
                    tmpNormal.set(-1, 0, 0);
                    tmpUv.set(0, 0);
                    vertexTopRight.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 + 50, 0, y * 100 + 50);
                    tmpNormal.set(-1, 0, 0);
                    tmpUv.set(0, 0.5f);
                    vertexBottomRight.b(tmpPosition, tmpNormal, null, tmpUv);

                    // Opposite walls list their corners in reverse order so that each faces into
                    // the cell. Its normal points the same way.
                    partBuilder.a(vertexBottomLeft, vertexBottomRight, vertexTopRight, vertexTopLeft);
                }
            }
        }

        if (getTile(x, y + 1).solid == true) {
            if (getTile(x, y + 1) != barsTile || getTile(x, y) != connectorTile) {
                if (getTile(x, y + 1) != doorTile || getTile(x, y) != exitTile) {
                    tmpPosition.set(x * 100 - 50, 0, y * 100 + 50);
                    tmpNormal.set(0, 0, -1);
                    tmpUv.set(0.5f, 0.5f);
                    vertexBottomLeft.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 - 50, 100, y * 100 + 50);
                    tmpNormal.set(0, 0, -1);
                    tmpUv.set(0.5f, 0);
                    vertexTopLeft.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 + 50, 100, y * 100 + 50);
                    tmpNormal.set(0, 0, -1);
                    tmpUv.set(0, 0);
                    vertexTopRight.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 + 50, 0, y * 100 + 50);
                    tmpNormal.set(0, 0, -1);
                    tmpUv.set(0, 0.5f);
                    vertexBottomRight.b(tmpPosition, tmpNormal, null, tmpUv);

                    partBuilder.a(vertexBottomLeft, vertexTopLeft, vertexTopRight, vertexBottomRight);
                }
            }
        }

        if (getTile(x, y - 1).solid == true) {

            if (getTile(x, y - 1) != barsTile || getTile(x, y) != connectorTile) {
                if (getTile(x, y - 1) != doorTile || getTile(x, y) != exitTile) {
                    tmpPosition.set(x * 100 - 50, 0, y * 100 - 50);
                    tmpNormal.set(0, 0, 1);
                    tmpUv.set(0.5f, 0.5f);
                    vertexBottomLeft.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 - 50, 100, y * 100 - 50);
                    tmpNormal.set(0, 0, 1);
                    tmpUv.set(0.5f, 0);
                    vertexTopLeft.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 + 50, 100, y * 100 - 50);
                    tmpNormal.set(0, 0, 1);
                    tmpUv.set(0, 0);
                    vertexTopRight.b(tmpPosition, tmpNormal, null, tmpUv);
                    tmpPosition.set(x * 100 + 50, 0, y * 100 - 50);
                    tmpNormal.set(0, 0, 1);
                    tmpUv.set(0, 0.5f);
                    vertexBottomRight.b(tmpPosition, tmpNormal, null, tmpUv);

                    partBuilder.a(vertexBottomLeft, vertexBottomRight, vertexTopRight, vertexTopLeft);
                }
            }
        }

    }

    /**
     * Maps any coordinate onto the grid by adding or subtracting size, so -1 becomes size - 1 and
     * size becomes 0. The loops run once for every full size the value is out of range.
     */
    public MazeCell getTile(int x, int y) {

        while (x < 0) {
            x += size;
        }
        while (x > size - 1) {
            x -= size;
        }
        while (y < 0) {
            y += size;
        }
        while (y > size - 1) {
            y -= size;
        }

        return tiles[x][y];
    }

    /**
     * These lookups read assets queued by registerAssets. They must run after loading has
     * finished, and before buildStep or buildGateMesh touch the models or the atlas.
     */
    public void loadAssets(AssetLoader loader) {

        atlas = loader.getTexture(atlasFile);

        doorModel = loader.getModel(doorModelFile);
        barsModel = loader.getModel(barsModelFile);
        jarModel = loader.getModel(jarModelFile);
        benchModel = loader.getModel(benchModelFile);
        skullModel = loader.getModel(skullModelFile);
        mushroomModel = loader.getModel(mushroomModelFile);
        spiderWebModel = loader.getModel(spiderWebModelFile);
        chainsModel = loader.getModel(chainsModelFile);
        fountainModel = loader.getModel(fountainModelFile);
        brazierModel = loader.getModel(brazierModelFile);

    }

    /**
     * x is the north–south axis and y is the east–west axis. North is x - 1, south is x + 1, west
     * is y - 1 and east is y + 1, each wrapping at the grid edge.
     */
    public MazeCell getEastNeighbor(int x, int y) {
        return tiles[x][y < size - 1 ? y + 1 : 0];
    }

    public MazeCell getNorthEastNeighbor(int x, int y) {
        return tiles[(x > 0 ? x : size) - 1][y < size - 1 ? y + 1 : 0];
    }

    public MazeCell getSouthEastNeighbor(int x, int y) {
        return tiles[x < size - 1 ? x + 1 : 0][y < size - 1 ? y + 1 : 0];
    }

    public MazeCell getNorthNeighbor(int x, int y) {
        return tiles[(x > 0 ? x : size) - 1][y];
    }

    public MazeCell getSouthNeighbor(int x, int y) {
        return tiles[x < size - 1 ? x + 1 : 0][y];
    }

    public MazeCell getWestNeighbor(int x, int y) {
        return tiles[x][(y > 0 ? y : size) - 1];
    }

    public MazeCell getNorthWestNeighbor(int x, int y) {
        return tiles[(x > 0 ? x : size) - 1][(y > 0 ? y : size) - 1];
    }

    public MazeCell getSouthWestNeighbor(int x, int y) {
        return tiles[x < size - 1 ? x + 1 : 0][y > 0 ? y - 1 : size - 1];
    }

    /**
     * Queues the atlas and the ten models. The file names here must match the ones loadAssets asks
     * for later.
     */
    public void registerAssets(ShaderResources shaderResources) {

        p.b_2 atlasParams = new p.b_2();
        atlasParams.c_4 = true;
        shaderResources.loadAsset(atlasFile, c.a.a.s.m.class, atlasParams, false);


        shaderResources.loadAssetSimple(doorModelFile, c.a.a.s.s.e.class, false);
        shaderResources.loadAssetSimple(barsModelFile, c.a.a.s.s.e.class, false);
        shaderResources.loadAssetSimple(jarModelFile, c.a.a.s.s.e.class, false);
        shaderResources.loadAssetSimple(benchModelFile, c.a.a.s.s.e.class, false);
        shaderResources.loadAssetSimple(skullModelFile, c.a.a.s.s.e.class, false);
        shaderResources.loadAssetSimple(mushroomModelFile, c.a.a.s.s.e.class, false);
        shaderResources.loadAssetSimple(spiderWebModelFile, c.a.a.s.s.e.class, false);
        shaderResources.loadAssetSimple(chainsModelFile, c.a.a.s.s.e.class, false);
        shaderResources.loadAssetSimple(fountainModelFile, c.a.a.s.s.e.class, false);
        shaderResources.loadAssetSimple(brazierModelFile, c.a.a.s.s.e.class, false);
    }

    /**
     * These scratch objects are shared by every mesh builder method and overwritten for each
     * vertex, so the builders must not run at the same time.
     */
    c.a.a.s.s.q.h.a_2 vertexBottomLeft = new c.a.a.s.s.q.h.a_2();
    c.a.a.s.s.q.h.a_2 vertexTopLeft = new c.a.a.s.s.q.h.a_2();
    c.a.a.s.s.q.h.a_2 vertexTopRight = new c.a.a.s.s.q.h.a_2();
    c.a.a.s.s.q.h.a_2 vertexBottomRight = new c.a.a.s.s.q.h.a_2();
    Vector3 tmpPosition = new Vector3();
    Vector3 tmpNormal = new Vector3();
    Vector2 tmpUv = new Vector2();
    /**
     * 1/128 = 0.0078125. Ceiling UVs are pulled in by this much, so sampling stays inside their
     * quarter of the atlas.
     */
    float uvEpsilon = (1 / 128f);

    /**
     * Fills in the cell next to the most dead ends by setting solid to false, which joins it to
     * the region, and then rebuilds both lists. An empty list makes this a no-op.
     */
    public void reopenBestCandidate() {
        if (wallCandidates.isEmpty()) {
            return;
        }
        wallCandidates.get(0).solid = false;
        updateCandidates();
    }
}
