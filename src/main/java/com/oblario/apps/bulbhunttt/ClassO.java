/*
 * Wraps the app's private preferences file, named after its package, in static typed getters and
 * setters keyed by string. Nothing is cached: each call fetches the file again from the Context it
 * is given, so any Context of the app reaches the same values.
 */
package com.oblario.apps.bulbhunttt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's progress and counters, kept in its SharedPreferences. A key that was never stored
 * reads as 0, 0f, false or the empty string.
 */
public class ClassO {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void setInt(String key, int value, Context context) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after a set already sees the new value.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, Context context) {
        return preferences(context).getInt(key, 0);
    }

    public static void setString(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(String key, Context context) {
        return preferences(context).getString(key, "");
    }

    public static void setFloat(String key, float value, Context context) {
        preferences(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key, Context context) {
        return preferences(context).getFloat(key, 0f);
    }

    public static void setBoolean(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, Context context) {
        return preferences(context).getBoolean(key, false);
    }
}
