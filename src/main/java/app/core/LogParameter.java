/*
 * Optional string key and value with checks that count null, empty or whitespace-only text as
 * empty.
 */
package app.core;

import android.text.TextUtils;

public class LogParameter {
    private String key;
    private String value;

    public LogParameter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Leaves both fields null, so both empty checks return true.
     */
    public LogParameter() {
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isKeyEmpty() {
        String str = this.key;
        // TextUtils.isGraphic is false for an empty string or one made only of whitespace, so a
        // key of "  " counts as empty.
        return str == null || !TextUtils.isGraphic(str);
    }

    public final boolean isValueEmpty() {
        String str = this.value;
        return str == null || !TextUtils.isGraphic(str);
    }

    public final String toString() {
        return "key=" + this.key + ", value=" + this.value;
    }
}
