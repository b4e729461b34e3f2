package de.rendavia.mticket.internal;

import android.content.Context;

import app.core.SdkVersionProvider;

import java.util.Map;

/**
 * Which optional SDKs are present, and their versions; the list is SdkVersionProvider's.
 */
public final class LibraryCheck {

    /** Display name to the class probed for presence. */
    @SuppressWarnings("unchecked")
    public static final Map<String, String> LIBRARIES = SdkVersionProvider.sdkClassNames;

    private LibraryCheck() {
    }

    /** A library counts as present when its class can be loaded. */
    public static boolean isEnabled(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | UnsatisfiedLinkError | NoClassDefFoundError e) {
            return false;
        }
    }

    public static String getVersion(Context context, String name) {
        return SdkVersionProvider.getSdkVersion(context, name);
    }

    /** One line per library, each preceded by a line break: name, then "✔ version" or "❌". */
    public static String getLibraryInfo(Context context) {
        final StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : LIBRARIES.entrySet()) {
            builder.append("\n").append(entry.getKey()).append(" ");
            builder.append(isEnabled(entry.getValue()) ? "\u2714 " + getVersion(context, entry.getKey()) : "\u274C");
        }
        return builder.toString();
    }
}
