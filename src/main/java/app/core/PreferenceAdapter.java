/*
 * Reads, writes and JSON-parses one preference type T, with getPref taking a default value for the
 * key.
 */
package app.core;

import android.content.SharedPreferences;
import kotlinx.serialization.json.JsonElement;

public interface PreferenceAdapter<T> {
    T getPref(SharedPreferences sharedPreferences, String str, T t);

    void putPref(SharedPreferences.Editor editor, String str, T t);

    T parse(JsonElement value);
}
