package app.core;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class StringPreferenceAdapter implements PreferenceAdapter {
    public static final StringPreferenceAdapter INSTANCE = new StringPreferenceAdapter();

    @Override // app.core.PreferenceAdapter
    public final Object getPref(SharedPreferences sharedPreferences, String str, Object obj) {
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "default");
        String string = sharedPreferences.getString(str, str2);
        // Since the default is non-null, getString falls back to it when the key is missing.
        Intrinsics.checkNotNull(string);
        return string;
    }

    @Override // app.core.PreferenceAdapter
    public final Object parse(JsonElement jsonTree) {
        return JsonElementKt.getJsonPrimitive(jsonTree).getContent();
    }

    @Override // app.core.PreferenceAdapter
    public final void putPref(SharedPreferences.Editor editor, String str, Object obj) {
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "value");
        editor.putString(str, str2);
    }
}
