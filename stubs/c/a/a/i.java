// Engine stand-in: Input, which hands the View's touches to the input processor that the game set.
package c.a.a;

import com.badlogic.gdx.InputProcessor;

public class i {
    InputProcessor processor;

    /** Sets the input processor. */
    public void e(InputProcessor processor) {
        this.processor = processor;
    }
}
