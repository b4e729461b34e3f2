/*
 * Singleton adapter between SharedPreferences and int values. Reads use getInt and writes use
 * putInt, and values arrive as any Number that is narrowed to int.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Stores int preferences and reads ints from a JSON value, boxed as Integer.
 */
public final class SharedPrefsIntAccessor implements PreferenceAdapter {
    public static final SharedPrefsIntAccessor INSTANCE = new SharedPrefsIntAccessor();

    public SharedPrefsIntAccessor() {
    }

    @Override
    public final Object parse(JsonElement buf) {
        // The element must be a JSON primitive holding an integer; otherwise the kotlinx calls
        // throw.
        return Integer.valueOf(JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(buf)));
    }

    @Override
    public final Object getPref(SharedPreferences sharedPreferences, String key, Object obj) {
        // The default is unboxed before the lookup, so a non-Number throws ClassCastException, and
        // a Long such as 5L is narrowed to 5.
        int intValue = ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter(key, "key");
        return Integer.valueOf(sharedPreferences.getInt(key, intValue));
    }

    @Override
    public final void putPref(SharedPreferences.Editor editor, String key, Object obj) {
        int intValue = ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter(key, "key");
        editor.putInt(key, intValue);
    }
}
