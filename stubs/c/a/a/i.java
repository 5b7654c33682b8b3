// Engine stand-in: Input, which hands the View's touches to the input processor that the game set.
package c.a.a;

public class i {
    j processor;

    /** Sets the input processor. */
    public void e(j processor) {
        this.processor = processor;
    }
}
