// Engine stand-in: I18NBundle, read from a .properties file; a missing key reads as ???key???.
package c.a.a.t;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

public class b {
    final Properties properties = new Properties();

    public b(c.a.a.q.a file) {
        try {
            properties.load(new StringReader(file.o()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of the key. */
    public String e(String key) {
        // libGDX throws on missing keys.
        return properties.getProperty(key, "???" + key + "???");
    }
}
