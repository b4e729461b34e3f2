/*
 * Stateless PreferenceAdapter, shared through INSTANCE, that stores settings as SharedPreferences
 * booleans.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Reads and writes Boolean settings; a backend value must be a JSON boolean.
 */
public final class BooleanPreferenceAdapter implements PreferenceAdapter {
    public static final BooleanPreferenceAdapter INSTANCE = new BooleanPreferenceAdapter();

    @Override
    public final Object getPref(SharedPreferences sharedPreferences, String key, Object defaultValue) {
        // The default is unboxed before the key check, so a null default or one that is not a
        // Boolean throws first.
        boolean booleanValue = ((Boolean) defaultValue).booleanValue();
        Intrinsics.checkNotNullParameter(key, "key");
        return Boolean.valueOf(sharedPreferences.getBoolean(key, booleanValue));
    }

    @Override
    public final Object parse(JsonElement jsonTree) {
        // getJsonPrimitive throws for arrays and objects, and the boolean conversion throws for
        // primitive content other than true or false.
        return Boolean.valueOf(JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(jsonTree)));
    }

    @Override
    public final void putPref(SharedPreferences.Editor editor, String key, Object value) {
        // Only stages the value. It is stored once the caller applies or commits the editor.
        boolean booleanValue = ((Boolean) value).booleanValue();
        Intrinsics.checkNotNullParameter(key, "key");
        editor.putBoolean(key, booleanValue);
    }
}
