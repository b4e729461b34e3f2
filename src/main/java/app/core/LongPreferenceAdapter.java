package app.core;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Reads and writes Long settings; a backend value must be a JSON integer.
 */
public final class LongPreferenceAdapter implements PreferenceAdapter {
    public static final LongPreferenceAdapter INSTANCE = new LongPreferenceAdapter();

    @Override
    public final Object getPref(SharedPreferences sharedPreferences, String key, Object defaultValue) {
        long longValue = ((Number) defaultValue).longValue();
        Intrinsics.checkNotNullParameter(key, "key");
        return Long.valueOf(sharedPreferences.getLong(key, longValue));
    }

    @Override
    public final Object parse(JsonElement jsonTree) {
        return Long.valueOf(JsonElementKt.getLong(JsonElementKt.getJsonPrimitive(jsonTree)));
    }

    @Override
    public final void putPref(SharedPreferences.Editor editor, String key, Object value) {
        long longValue = ((Number) value).longValue();
        Intrinsics.checkNotNullParameter(key, "key");
        editor.putLong(key, longValue);
    }
}
