/*
 * Singleton adapter that reads and writes String values in SharedPreferences and parses them from
 * a JSON element. Keys, defaults and values must be non-null, and this is checked before the
 * preferences are touched.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class StringPreferenceAdapter implements PreferenceAdapter {
    public static final StringPreferenceAdapter INSTANCE = new StringPreferenceAdapter();

    @Override // app.core.PreferenceAdapter
    public final Object getPref(SharedPreferences sharedPreferences, String key, Object obj) {
        String defaultValue = (String) obj;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        // A missing key returns the non-null default, and the result is then asserted non-null.
        String string = sharedPreferences.getString(key, defaultValue);
        Intrinsics.checkNotNull(string);
        return string;
    }

    @Override // app.core.PreferenceAdapter
    public final Object parse(JsonElement jsonTree) {
        // Only a JSON primitive is accepted, and its content comes back as a string, so both "5"
        // and 5 give 5.
        return JsonElementKt.getJsonPrimitive(jsonTree).getContent();
    }

    @Override // app.core.PreferenceAdapter
    public final void putPref(SharedPreferences.Editor editor, String key, Object obj) {
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Only stages the write; the caller must still apply or commit the editor.
        editor.putString(key, value);
    }
}
