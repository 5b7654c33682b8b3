// Engine stand-in: Array.
package c.a.a.t;

import java.util.ArrayList;

public class a<T> extends ArrayList<T> {
    /** Adds an item. */
    public void c(T item) {
        add(item);
    }
}
