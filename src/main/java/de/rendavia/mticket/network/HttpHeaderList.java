/*
 * Keeps HTTP headers as a Bundle that maps each header name to one string, built either by copying
 * an existing Bundle or from a connection-style map of names to value lists. Lookups go straight
 * to the Bundle, and toString prints one "name: value" line per header.
 */
package de.rendavia.mticket.network;

import android.os.Bundle;

import eos.StringHelper;

import java.util.List;
import java.util.Map;

public class HttpHeaderList {

    private Bundle mBundle;

    public HttpHeaderList(final Bundle bundle) {
        // Copies the mappings, so later puts into the caller's Bundle do not show up here.
        mBundle = new Bundle(bundle);
    }

    public HttpHeaderList(final Map<String, List<String>> responseHeader) {
        mBundle = new Bundle(responseHeader.size());

        for (final Map.Entry<String, List<String>> entry : responseHeader.entrySet()) {
            String value = "";
            for (final String listEntry : entry.getValue()) {
                // Merges every value of a header into one string with ", " as the separator.
                value = StringHelper.join(value, listEntry, ", ");
            }

            // Drops a trailing separator if the join left one behind.
            if (value.endsWith(", ")) {
                value = value.substring(0, value.length() - 2);
            }

            mBundle.putString(entry.getKey(), value);
        }
    }

    public boolean contains(final String key) {
        return mBundle.containsKey(key);
    }

    public String get(final String key) {
        return mBundle.getString(key);
    }

    public Bundle getAsBundle() {
        // Returns the internal Bundle itself, so changes made through it change this list.
        return mBundle;
    }

    @Override
    public String toString() {
        String str = "";

        for (final String key : mBundle.keySet()) {
            str = new StringBuilder().append(str).append(key).append(": ").append(mBundle.getString(key))
                    .append("\n").toString();
        }

        return str;
    }

}
