/*
 * Reads a value from the app's manifest meta-data by key and returns an empty string when the
 * lookup fails.
 */
package de.rendavia.mticket.helper

import app.core.BuildField
import android.content.Context
import android.content.pm.PackageManager
import de.rendavia.mticket.common.LogCat

fun getMetaData(context: Context, key: BuildField): String {
    var metadata: String = ""
    try {
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
        metadata = metaData.getString(key.value) ?: ""
        // A numeric version is stored by the manifest as a float, so getString yields nothing and
        // the float is read instead, for example 1.5 becomes "1.5".
        if (metadata.isEmpty() && key == BuildField.VERSION) {
            metadata = metaData.getFloat(key.value).toString()
        }
    } catch (e: Exception) {
        LogCat.e("ManifestMetaDataAccessor",
                "Missing <meta-data android:name=\"${key.value}\" android:value=\"some_value\"/> " +
                        "in your AndroidManifest.xml file.")
    }
    return metadata
}
