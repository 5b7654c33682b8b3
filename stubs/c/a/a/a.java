// Engine stand-in: Application, the running Android app (here: its preferences).
package c.a.a;

import android.app.Activity;
import android.content.Context;

public class a {
    final Activity activity;

    a(Activity activity) {
        this.activity = activity;
    }

    /** Preferences of that name, kept in Android's SharedPreferences of the same name. */
    public m k(String name) {
        return new m(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
