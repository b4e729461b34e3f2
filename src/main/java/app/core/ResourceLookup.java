/*
 * Resolves Android resources by name and caches the resource package in a static field on first
 * use.
 */
package app.core;

import android.content.res.Resources;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class ResourceLookup {
    /**
     * Filled lazily from the package of a known raw resource. Later calls in either method reuse
     * it without another lookup.
     */
    public static String packageName;

    public static int getResourceId(Resources resources, String name, String type) {
        String pkg = packageName;
        if (pkg == null) {
            pkg = resources.getResourcePackageName(R.raw.eos_ms_info_options);
            packageName = pkg;
        }
        return resources.getIdentifier(name, type, pkg);
    }

    public static CharSequence getStringOrText(Resources resources, String name) {
        if (name == null) return name;

        // Strip the "@string/" prefix if included
        final String PREFIX = "@string/";
        String resName = name;
        if (name.startsWith(PREFIX)) {
            resName = name.substring(PREFIX.length());
        }

        // Get the text, or fall back to the given name
        String pkg = packageName;
        if (pkg == null) {
            pkg = resources.getResourcePackageName(R.raw.eos_ms_info_options);
            packageName = pkg;
        }
        // Example: "@string/title" is looked up as "title". getIdentifier returns 0 when nothing
        // matches, and then the original name, prefix included, is returned.
        int resId = resources.getIdentifier(resName, "string", pkg);
        if (resId != 0) return resources.getText(resId);
        return name;
    }
}
