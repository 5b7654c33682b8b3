// Engine stand-in: InputProcessor, touches in screen pixels (y down).
package c.a.a;

public interface j {
    /** A finger goes down. */
    boolean a(int x, int y, int pointer);

    /** A finger moves while down. */
    boolean b(int x, int y, int pointer);
}
