/*
 * Writes a single boolean into the private preferences file named by the app_name string; apply()
 * updates the in-memory copy at once and writes to disk in the background.
 */
package app.preferences;

import android.content.Context;

import com.galdenix.electricdrum.kit.R;

/**
 * Stores the app's flags in the private preferences named after app_name, where
 * ThirdSplashActivity reads them.
 */
public final class AppPreferences {

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }
}
