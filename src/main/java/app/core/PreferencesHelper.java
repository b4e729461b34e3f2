package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Convenience class for the shared preferences.
 */
public final class PreferencesHelper {
    /**
     * All members are static, so this shared instance carries no state.
     */
    public static final PreferencesHelper INSTANCE = new PreferencesHelper();

    /**
     * Each call opens a fresh editor whose changes persist only once apply or commit runs on it.
     */
    public static SharedPreferences.Editor edit2(Context c) {
        SharedPreferences.Editor edit2 = ServiceLocator.get(c).getSharedPreferences().edit();
        Intrinsics.checkNotNullExpressionValue(edit2, "edit(...)");
        return edit2;
    }

    /**
     * Read a String value from preferences
     *
     * @param c            context
     * @param key          key of value
     * @param defaultValue return value if key is not found in preferences
     * @return read value or defaultValue if no value was found
     */
    public static final String getString2(Context c, PreferenceKey key, String defaultValue) {
        Intrinsics.checkNotNullParameter(c, "c");
        // Only the context is null-checked; key must be non-null because key.key is read directly.
        return ServiceLocator.get(c).getSharedPreferences().getString(key.key, defaultValue);
    }

    /**
     * Read a Boolean value from preferences
     *
     * @param c            context
     * @param key          key of value
     * @param defaultValue return value if key is not found in preferences
     * @return read value or defaultValue if no value was found
     */
    public static final boolean getBoolean2(Context c, PreferenceKey key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(c, "c");
        // Throws ClassCastException if the key holds a value that is not a boolean.
        return ServiceLocator.get(c).getSharedPreferences().getBoolean(key.key, defaultValue);
    }

    /**
     * Read a long value from preferences
     *
     * @param c            context
     * @param key          key of value
     * @param defaultValue return value if key is not found in preferences
     * @return read value or defaultValue if no value was found
     */
    public static final long getLong2(Context c, PreferenceKey key, long defaultValue) {
        Intrinsics.checkNotNullParameter(c, "c");
        // A value stored as int is not widened here; reading it as long throws ClassCastException.
        return ServiceLocator.get(c).getSharedPreferences().getLong(key.key, defaultValue);
    }

    /**
     * Remove key-value
     *
     * @param c   context
     * @param key key of value
     */
    public static final void remove3(Context c, PreferenceKey key) {
        Intrinsics.checkNotNullParameter(c, "c");
        // apply updates memory at once and writes to disk asynchronously, reporting no failure
        // back.
        edit2(c).remove(key.key).apply();
    }


    /**
     * Store a boolean value in the shared preferences
     *
     * @param c     context
     * @param key   key how to access the value later
     * @param value value to store
     */
    public static final void putBoolean3(Context c, PreferenceKey key, boolean value) {
        Intrinsics.checkNotNullParameter(c, "c");
        edit2(c).putBoolean(key.key, value).apply();
    }

    /**
     * Store a long value in the shared preferences
     *
     * @param c     context
     * @param key   key how to access the value later
     * @param value value to store
     */
    public static final void putLong3(Context c, PreferenceKey key, long value) {
        Intrinsics.checkNotNullParameter(c, "c");
        edit2(c).putLong(key.key, value).apply();
    }

    /**
     * Store a string value in the shared preferences
     *
     * @param c    context
     * @param key  key how to access the value later
     * @param data value to store
     */
    public static final void putString3(Context c, PreferenceKey key, String data) {
        Intrinsics.checkNotNullParameter(c, "c");
        // data must be non-null, so a null string cannot be stored this way; use remove3 to clear
        // the key.
        Intrinsics.checkNotNullParameter(data, "data");
        edit2(c).putString(key.key, data).apply();
    }

    /**
     * The forms without a number are the same operations as the numbered ones above.
     */
    public static final String getString(Context c, PreferenceKey key, String defaultValue) {
        return getString2(c, key, defaultValue);
    }

    public static final boolean getBoolean(Context c, PreferenceKey key, boolean defaultValue) {
        return getBoolean2(c, key, defaultValue);
    }

    public static final long getLong(Context c, PreferenceKey key, long defaultValue) {
        return getLong2(c, key, defaultValue);
    }

    public static final void putString(Context c, PreferenceKey key, String data) {
        putString3(c, key, data);
    }

    public static final void remove(Context c, PreferenceKey key) {
        remove3(c, key);
    }

    public static final void removeKey(Context c, PreferenceKey key) {
        remove3(c, key);
    }
}
