// Engine stand-in: ShaderProgram. Nothing runs on a GPU; compiling checks that each stage has a
// main function and balanced braces, and the log tells which stage failed.
package com.badlogic.gdx.graphics.glutils;

public class n {
    /** Pedantic: whether setting a uniform the program lacks fails. */
    public static boolean t = true;

    final String log;

    public n(String vertexShader, String fragmentShader) {
        log = check("Vertex", vertexShader) + check("Fragment", fragmentShader);
    }

    static String check(String stage, String source) {
        int depth = 0;
        for (char c : source.toCharArray()) {
            depth += c == '{' ? 1 : c == '}' ? -1 : 0;
            if (depth < 0) {
                break;
            }
        }
        if (!source.contains("void main")) {
            return stage + " shader: no main function\n";
        }
        return depth == 0 ? "" : stage + " shader: unbalanced braces\n";
    }

    /** Whether the program compiled. */
    public boolean T() {
        return log.isEmpty();
    }

    /** The compile log. */
    public String Q() {
        return log;
    }
}
