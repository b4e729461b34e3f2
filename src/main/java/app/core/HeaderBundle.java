package app.core;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Holds HTTP-style headers as a Bundle with one string per header name.
 */
public class HeaderBundle {

    public Bundle bundle;

    public HeaderBundle(Map<String, List<String>> headerFields) {
        // The Bundle is sized for one entry per header name.
        this.bundle = new Bundle(headerFields.size());
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            String str = "";
            for (String str2 : entry.getValue()) {
                str = str + str2 + ", ";
            }
            // A trailing ", " left by the join is cut off.
            if (str.endsWith(", ")) {
                str = str.substring(0, str.length() - 2);
            }
            this.bundle.putString(entry.getKey(), str);
        }
    }

    /**
     * Produces one "name: value" line per entry; an empty bundle yields "". Needs bundle to be
     * set, which the no-arg constructor does not do.
     */
    @Override
    public final String toString() {
        String str = "";
        BaseBundle bundle = this.bundle;
        for (String str2 : bundle.keySet()) {
            str = str + str2 + ": " + bundle.getString(str2) + "\n";
        }
        return str;
    }

    public HeaderBundle() {
    }
}
