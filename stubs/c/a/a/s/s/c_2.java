// Engine stand-in: Environment, the attributes that light the models, one per type.
package c.a.a.s.s;

import java.util.HashMap;

public class c_2 {
    final HashMap<Long, a> attributes = new HashMap<>();

    /** Sets an attribute. */
    public void s(a attribute) {
        attributes.put(attribute.a, attribute);
    }
}
