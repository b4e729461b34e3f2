/*
 * Wraps a map of header names to value lists in an Android Bundle, storing each header as one
 * comma-joined string, and prints the entries as name: value lines.
 */
package app.core;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class HeaderBundle {

    public Bundle bundle;

    public HeaderBundle(Map<String, List<String>> headerFields) {
        this.bundle = new Bundle(headerFields.size());
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            String joined = "";
            for (String value : entry.getValue()) {
                // Each value gets a trailing separator, and the last one is cut off afterwards.
                // For example, [a, b] gives "a, b", and an empty list gives an empty string.
                joined = joined + value + ", ";
            }
            if (joined.endsWith(", ")) {
                joined = joined.substring(0, joined.length() - 2);
            }
            this.bundle.putString(entry.getKey(), joined);
        }
    }

    @Override
    public final String toString() {
        // Each entry ends with a newline, so an empty bundle gives an empty string.
        String result = "";
        BaseBundle bundle = this.bundle;
        for (String key : bundle.keySet()) {
            result = result + key + ": " + bundle.getString(key) + "\n";
        }
        return result;
    }

    /**
     * Leaves bundle null; it must be assigned before toString is called.
     */
    public HeaderBundle() {
    }
}
