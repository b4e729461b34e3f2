/*
 * When invoked, returns the DataStore file for a fixed relative name inside the given context's
 * DataStore directory. Each call resolves the file again.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GeofenceFileSupplier extends Lambda implements Function0 {
    public final Context $context;

    public GeofenceFileSupplier(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        return androidx.datastore.DataStoreFile.dataStoreFile(this.$context, "de/rendavia/xixo/geofence.pb");
    }
}
