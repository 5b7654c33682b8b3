/*
 * Checks the labyrinth generator and its mesh building. Some tests start the real app and tap
 * Start until the build finishes. Others build a grid straight from a seeded random source and
 * inspect wrapping lookups, connectivity, pruning, gate placement, wall and floor counts,
 * decoration rules and the chunk grid. The last test checks the triangle winding flip on a small
 * mesh.
 */
package evvavex.minotaurlabyrinthmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LabyrinthTest {
    /**
     * Presets acceptance so the terms dialog does not swallow the tap on Start at (711, 665), then
     * allows 20 seconds of frames for loading and for the build, which advances one step a frame.
     */
    static LabyrinthMaze playUntilBuilt() {
        App.saveFile().edit().putBoolean("AcceptedTerms", true).commit();
        App.launch();
        App.frames(500);
        App.tap(711, 665);
        App.frames(20000);
        return ((LoadingScreen) App.screen()).maze;
    }

    /**
     * Seeding the shared source before construction makes each seed give the same grid; 24 matches
     * the size LoadingScreen uses.
     */
    static LabyrinthMaze generate(long seed) {
        RandomHolder.random = new Random(seed);
        return new LabyrinthMaze(24);
    }

    /**
     * Order is south, west, north, east; tests index this array, so side 0 is south and side 2 is
     * north.
     */
    static MazeCell[] neighbours(LabyrinthMaze maze, MazeCell cell) {
        int x = cell.column, y = cell.row;
        return new MazeCell[]{maze.getSouthNeighbor(x, y), maze.getWestNeighbor(x, y),
                maze.getNorthNeighbor(x, y), maze.getEastNeighbor(x, y)};
    }

    /**
     * Points the maze's part builder at a new triangle part with position, normal and texture
     * coordinates, so the output of a single build call can be read on its own.
     */
    static c.a.a.s.s.q.i freshPart(LabyrinthMaze maze) {
        c.a.a.s.s.q.i builder = new c.a.a.s.s.q.i();
        builder.a();
        maze.partBuilder = builder.g("test", GL20.GL_TRIANGLES, Usage.Position | Usage.Normal | Usage.TextureCoordinates, null);
        return builder;
    }

    @Test
    public void startingTheGameBuildsEveryChunkAndDrawsIt() {
        LabyrinthMaze maze = playUntilBuilt();
        assertEquals(LabyrinthMaze.BuildPhase.FINISHED, maze.state);
        for (c.a.a.s.s.g[] column : maze.chunks) {
            for (c.a.a.s.s.g chunk : column) {
                assertTrue(chunk.a.e.get(0).y() > 0);
            }
        }
        List<String> log = App.log();
        int previous = -1;
        // Each phase must first be logged after the first entry of the phase before it; a missing
        // phase has index -1 and fails.
        for (String phase : new String[]{"STARTING", "WALLS", "ROOFFLOOR", "EXITS", "DECOR", "FINISHED"}) {
            assertTrue(phase, log.indexOf(phase) > previous);
            previous = log.indexOf(phase);
        }
        assertTrue(log.contains("PUERTA") && log.contains("BARRAS"));
    }

    @Test
    public void aModelCopiedIntoAChunkIsScaledTurnedAndMovedToItsCell() {
        LabyrinthMaze maze = playUntilBuilt();
        c.a.a.s.s.q.i builder = freshPart(maze);
        MazeCell door = maze.doorTile;
        maze.buildGateMesh(door.column, door.row);
        c.a.a.s.i copy = builder.b().e.get(0);
        // 8 floats per vertex match the part's three position, three normal and two texture
        // values.
        float[] vertices = copy.V(new float[copy.y() * 8]);

        c.a.a.s.i model = maze.doorModel.e.get(0);
        float[] box = model.V(new float[model.y() * 8]);
        double angle = Math.toRadians(door.gateAngle);
        for (int i = 0; i < box.length; i += 8) {
            // The model's stored (x, y, z) is read as (x, -z, y), scaled by 50, turned by
            // gateAngle and moved to the cell at 100 units a cell. For example, with an angle of
            // 90, model x 1 and z 0 land at column * 100 and row * 100 - 50.
            float x = box[i], y = box[i + 2], z = -box[i + 1];
            assertEquals(door.column * 100 + 50 * (x * Math.cos(angle) + z * Math.sin(angle)), vertices[i], 1e-3);
            assertEquals(50 * y, vertices[i + 1], 1e-3);
            assertEquals(door.row * 100 + 50 * (z * Math.cos(angle) - x * Math.sin(angle)), vertices[i + 2], 1e-3);
        }
        assertEquals(model.v(), copy.v());
    }

    @Test
    public void theOpenRegionIsConnectedAndEveryLookupWraps() {
        LabyrinthMaze maze = generate(1);
        int size = maze.size;
        MazeCell[][] tiles = maze.tiles;
        // Lookups wrap on both axes: with size 24, column -1 becomes 23 and row 24 becomes 0, and
        // getTile(48, -1) gives column 0, row 23.
        assertSame(tiles[size - 1][0], maze.getTile(-1, size));
        assertSame(tiles[0][size - 1], maze.getTile(2 * size, -1));
        // North and south step the first index, down and up, and west and east step the second;
        // each wraps at the grid's edge, as do the four diagonals.
        assertSame(tiles[size - 1][3], maze.getNorthNeighbor(0, 3));
        assertSame(tiles[0][3], maze.getSouthNeighbor(size - 1, 3));
        assertSame(tiles[3][size - 1], maze.getWestNeighbor(3, 0));
        assertSame(tiles[3][0], maze.getEastNeighbor(3, size - 1));
        assertSame(tiles[size - 1][size - 1], maze.getNorthWestNeighbor(0, 0));
        assertSame(tiles[size - 1][0], maze.getNorthEastNeighbor(0, size - 1));
        assertSame(tiles[0][size - 1], maze.getSouthWestNeighbor(size - 1, 0));
        assertSame(tiles[0][0], maze.getSouthEastNeighbor(size - 1, size - 1));

        // Breadth-first fill over open cells from the connector, using the wrapping neighbours.
        // Afterwards the reached set must be exactly the open cells, so the open region is one
        // connected piece.
        Set<MazeCell> reached = new HashSet<>();
        ArrayDeque<MazeCell> open = new ArrayDeque<>(List.of(maze.connectorTile));
        while (!open.isEmpty()) {
            MazeCell cell = open.poll();
            if (!cell.solid && reached.add(cell)) {
                open.addAll(Arrays.asList(neighbours(maze, cell)));
            }
        }
        for (MazeCell[] column : tiles) {
            for (MazeCell cell : column) {
                assertEquals(!cell.solid, reached.contains(cell));
            }
        }
    }

    @Test
    public void aSplitRegionIsThrownAwayAndTheNextGridIsPrunedAgain() {
        // The first grid has open rows 0 and 2: no uniform 2x2 block and no dead end, but split.
        RandomHolder.random = new Random(7) {
            int drawn;

            @Override
            public boolean nextBoolean() {
                // The sixteen forced draws come in groups of four: 0 to 3 false, 4 to 7 true, 8 to
                // 11 false, 12 to 15 true. Every later draw comes from the seed-7 stream.
                return drawn < 16 ? drawn++ / 4 % 2 == 1 : super.nextBoolean();
            }
        };
        LabyrinthMaze maze = new LabyrinthMaze(4);
        for (MazeCell[] column : maze.tiles) {
            for (MazeCell cell : column) {
                int x = cell.column, y = cell.row;
                boolean solid = cell.solid;
                // No cell may share solidity with its south, east and south-east neighbours, which
                // would be a uniform 2x2 block, and each open cell needs at least two open
                // neighbours.
                assertFalse(solid == maze.getSouthNeighbor(x, y).solid && solid == maze.getEastNeighbor(x, y).solid
                        && solid == maze.getSouthEastNeighbor(x, y).solid);
                assertTrue(solid || Arrays.stream(neighbours(maze, cell)).filter(next -> !next.solid).count() >= 2);
            }
        }
    }

    @Test
    public void barsAndDoorStandOnSolidCellsBesideTheRegion() {
        for (long seed = 0; seed < 4; seed++) {
            LabyrinthMaze maze = generate(seed);
            MazeCell[] around = neighbours(maze, maze.barsTile);
            int side = 0;
            // Finds the first open side of the bars cell in south, west, north, east order.
            while (around[side].solid) {
                side++;
            }
            assertTrue(maze.barsTile.solid);
            assertSame(around[side], maze.connectorTile);
            // The open side sets the angle: south 90, west 180, north -90, east 0, so a connector
            // to the north gives -90.
            assertEquals(new int[]{90, 180, -90, 0}[side], maze.barsTile.gateAngle);

            assertTrue(maze.doorTile.solid);
            assertFalse(maze.exitTile.solid);
            assertNotEquals(maze.barsTile, maze.doorTile);
            // The exit is an open cell that has the door among its four neighbours.
            assertTrue(Arrays.asList(neighbours(maze, maze.exitTile)).contains(maze.doorTile));
        }
    }

    @Test
    public void wallsFaceEverySolidSideButTheGateOpeningsAndFountainsHaveNoFloor() {
        LabyrinthMaze maze = generate(2);
        for (MazeCell[] column : maze.tiles) {
            for (MazeCell cell : column) {
                int walls = 0;
                for (MazeCell next : neighbours(maze, cell)) {
                    // The connector's side toward the bars and the exit's side toward the door are
                    // openings, so no wall is expected there.
                    boolean opening = next == maze.barsTile && cell == maze.connectorTile
                            || next == maze.doorTile && cell == maze.exitTile;
                    walls += !cell.solid && next.solid && !opening ? 1 : 0;
                }
                freshPart(maze);
                maze.buildWallsAt(cell.column, cell.row);
                // Four per wall are expected: an open cell with solid cells to the south and east
                // and no opening expects 8.
                assertEquals(4 * walls, maze.partBuilder.b() + 1);

                freshPart(maze);
                maze.buildFloorTile(cell.column, cell.row);
                boolean fountain = cell.position != null && cell.decoration == 6;
                // Solid cells expect 0, an open cell decorated with kind 6 expects 4, and any
                // other open cell expects 8.
                assertEquals(cell.solid ? 0 : fountain ? 4 : 8, maze.partBuilder.b() + 1);
            }
        }
    }

    @Test
    public void decorationsFollowTheirPlacementRules() {
        LabyrinthMaze maze = generate(3);
        Set<Integer> kinds = new HashSet<>();
        for (MazeCell[] column : maze.tiles) {
            for (MazeCell cell : column) {
                // Only cells with a position carry a decoration.
                if (cell.position == null) {
                    continue;
                }
                kinds.add(cell.decoration);
                assertFalse(cell.solid);
                MazeCell[] around = neighbours(maze, cell);
                // Exactly two solid neighbours, one south or north and one west or east, means
                // kinds 4 and 7 sit in corners.
                if (cell.decoration == 4 || cell.decoration == 7) {
                    boolean southOrNorth = around[0].solid || around[2].solid;
                    boolean westOrEast = around[1].solid || around[3].solid;
                    assertEquals(2, Arrays.stream(around).filter(next -> next.solid).count());
                    assertTrue(southOrNorth && westOrEast);
                } else if (cell.decoration == 5) {
                    // The angle picks the side in neighbour order: -90 is south, 0 west, 90 north
                    // and 180 east. That neighbour must be solid and reserved.
                    int side = Arrays.asList(-90f, 0f, 90f, 180f).indexOf(cell.decorationAngle);
                    assertTrue(around[side].solid && around[side].reserved);
                } else if (cell.decoration == 6) {
                    // Kind 6 needs all eight surrounding cells open.
                    for (int x = -1; x <= 1; x++) {
                        for (int y = -1; y <= 1; y++) {
                            assertTrue(x == 0 && y == 0 || !maze.getTile(cell.column + x, cell.row + y).solid);
                        }
                    }
                }
            }
        }
        // All eight kinds must occur in the seed-3 grid.
        assertEquals(Set.of(0, 1, 2, 3, 4, 5, 6, 7), kinds);
    }

    @Test
    public void theChunkGridCoversTheLabyrinthAndEightCellsAroundIt() {
        LabyrinthMaze maze = generate(4);
        maze.buildStep();
        // One build step is enough to lay out the 5 x 5 chunk grid and create the mesh builder.
        assertEquals(5, maze.chunks.length);
        assertEquals(5, maze.chunks[4].length);
        assertNotNull(maze.meshBuilder);
    }

    @Test
    public void flippingTheWindingSwapsEachTrianglesFirstTwoIndices() {
        // Each triangle's first two indices swap, reversing its winding: (0, 1, 2) becomes (1, 0,
        // 2) and (2, 1, 3) becomes (1, 2, 3).
        c.a.a.s.i mesh = new c.a.a.s.i(true, 4, 6, new VertexAttribute(Usage.Position, 2, "a_position"));
        mesh.c0(new short[]{0, 1, 2, 2, 1, 3});
        ShaderResources.flipTriangleWinding(mesh);
        short[] indices = new short[6];
        mesh.K(indices);
        assertEquals("[1, 0, 2, 1, 2, 3]", Arrays.toString(indices));
    }
}
