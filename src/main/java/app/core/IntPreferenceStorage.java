package app.core;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Preference adapter that always yields the value given at construction and writes nothing.
 *
 * @param value the value returned by every read
 */
public final class IntPreferenceStorage<T> implements PreferenceAdapter<T> {
    public final T value;

    /**
     * The Integer is cast to T unchecked.
     */
    public IntPreferenceStorage(Integer _value) {
        this.value = (T) _value;
    }

    @Override
    public final T parse(kotlinx.serialization.json.JsonElement _param) {
        return this.value;
    }

    @Override
    public final T getPref(SharedPreferences _preferences, String _key, T _defaultValue) {
        Intrinsics.checkNotNullParameter(_key, "key");
        return this.value;
    }

    /**
     * Writes are dropped, so every read keeps returning the constructor value whatever was
     * written.
     */
    @Override
    public final void putPref(SharedPreferences.Editor _editor, String _key, T _value) {
        Intrinsics.checkNotNullParameter(_key, "key");
    }
}
