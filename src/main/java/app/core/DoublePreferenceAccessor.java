/*
 * Stores double settings in SharedPreferences, which has no double type, by saving each value's
 * raw IEEE 754 bits as a long. parse reads a double from the text content of a JSON primitive.
 * INSTANCE is the shared instance.
 */
package app.core;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class DoublePreferenceAccessor implements PreferenceAdapter {

    public static final DoublePreferenceAccessor INSTANCE = new DoublePreferenceAccessor();

    @Override
    public final Object parse(kotlinx.serialization.json.JsonElement valueNode) {

        // Double.parseDouble turns a content of "2.5" into 2.5 and throws NumberFormatException
        // for text that is not a number.
        return Double.parseDouble(kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(valueNode).getContent());
    }

    @Override
    public final Object getPref(SharedPreferences sharedPreferences, String key, Object defaultValue) {
        // defaultValue must be a Number. Its bits become the fallback long, so a missing key
        // decodes back to exactly the default; for example, 1.5 is passed as 0x3FF8000000000000.
        double doubleValue = ((Number) defaultValue).doubleValue();
        Intrinsics.checkNotNullParameter(key, "key");
        return Double.valueOf(Double.longBitsToDouble(sharedPreferences.getLong(key, Double.doubleToLongBits(doubleValue))));
    }

    @Override
    public final void putPref(SharedPreferences.Editor editor, String key, Object value) {
        double doubleValue = ((Number) value).doubleValue();
        Intrinsics.checkNotNullParameter(key, "key");
        // The bit conversion keeps the full double precision, which storing it as a float would
        // lose.
        editor.putLong(key, Double.doubleToLongBits(doubleValue));
    }
}
