// Engine stand-in: Gdx, the static entry to the application, graphics, input, files and GL.
package c.a.a;

public class g {
    public static a a;
    public static h b;
    public static i d;
    public static e e;
    public static d f;
}
