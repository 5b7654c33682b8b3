// Engine stand-in: Preferences, kept in Android's SharedPreferences; puts wait for the flush.
package c.a.a;

import android.content.SharedPreferences;

public class m {
    final SharedPreferences preferences;
    SharedPreferences.Editor editor;

    m(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long a(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean c(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int e(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /** Puts a long. */
    public void f(String key, long value) {
        edit().putLong(key, value);
    }

    /** Puts a boolean. */
    public void g(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    /** Flush: writes the puts made since the last flush. */
    public void b() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
