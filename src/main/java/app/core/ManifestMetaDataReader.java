/*
 * Reads one application meta-data entry from the manifest through PackageManager and returns it as
 * text, or returns an empty string and logs a warning when it cannot be read.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Accessor of the manifest meta-data.
 */
public final class ManifestMetaDataReader {

    /**
     * Gets the meta-data.
     *
     * @param context the context
     * @param field   the meta-data to query.
     * @return the value, or an empty string if it is missing.
     */
    public static final String getMetaData(final Context context, final BuildField field) {
        Intrinsics.checkNotNullParameter(context, "context");
        final String name = field.getValue();
        String value = "";
        try {
            final PackageManager packageManager = context.getPackageManager();
            final ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Intrinsics.checkNotNullExpressionValue(info, "getApplicationInfo(...)");
            final Bundle bundle = info.metaData;

            // When the manifest declares no meta-data, info.metaData is null, this call throws,
            // and the catch returns the empty default.
            final String string = bundle.getString(name);
            if (string != null) {
                value = string;
            }
            // A numeric VERSION is stored as a float, so getString gives null; reading it as a
            // float turns 1.5 into "1.5", and a missing key into "0.0".
            if (value.length() == 0 && field == BuildField.VERSION) {
                value = String.valueOf(bundle.getFloat(name));
            }
        } catch (final Exception e) {
            Logger2.warn("ManifestMetaDataAccessor",
                    "Missing <meta-data android:name=\"" + name
                            + "\" android:value=\"some_value\"/> in your AndroidManifest.xml file.");
        }
        return value;
    }
}
