// Engine stand-in: Sound. Audio output is not rebuilt: play and stop only keep whether it plays.
package c.a.a.p;

public class b_2 {
    /** Whether the sound was played and not stopped since. */
    public boolean a;

    public b_2(c.a.a.q.a file) {
        file.n();
    }

    /** Play. */
    public void o(float volume) {
        a = true;
    }

    /** Stop. */
    public void j() {
        a = false;
    }
}
