/*
 * Resolves resource identifiers by name against one package name. That name is looked up once from
 * a known resource id and kept in a static field for later calls. resolveStringOrCopy turns a name
 * or an "@string/" reference into its text and falls back to the input itself.
 */
package de.rendavia.mticket.helper;

import android.content.res.Resources;

import eos.IdResources2;

public class ResourceUtils {

    private static String sPackageName;

    private ResourceUtils() {

    }

    public static CharSequence getAppLanguageISO(Resources res) {
        return resolveStringOrCopy(res, "eos_ms_tickeos_locale");
    }

    public static int getIdentifier(Resources res, String name, String defType) {
        return res.getIdentifier(name, defType, getPackageIdentifier(res));
    }

    /**
     * The first call fills sPackageName; later calls return the cached value without touching res.
     */
    public static String getPackageIdentifier(Resources res) {
        String packageName = sPackageName;
        if (packageName == null) {
            packageName = res.getResourcePackageName(IdResources2.eos_ms_info_options);
            sPackageName = packageName;
        }

        return packageName;
    }

    public static CharSequence resolveStringOrCopy(Resources res, String identifier) {
        if (identifier == null) {
            return identifier;
        }
        final String searchIdentifier;
        if (identifier.startsWith("@string/")) {
            searchIdentifier = identifier.substring("@string/".length());
        } else {
            searchIdentifier = identifier;
        }

        final int id = res.getIdentifier(searchIdentifier, "string", getPackageIdentifier(res));
        if (id == 0) {
            return identifier;
        } else {
            return res.getText(id);
        }
    }
}
