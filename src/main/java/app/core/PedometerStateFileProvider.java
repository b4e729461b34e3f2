/*
 * Zero-argument lambda that resolves the DataStore file for pedometer state from the captured
 * context; each invoke calls DataStoreFile.dataStoreFile with the same fixed relative name.
 */
package app.core;

import android.content.Context;
import androidx.datastore.DataStoreFile;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PedometerStateFileProvider extends Lambda implements Function0 {
    public final Context context;

    public PedometerStateFileProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return DataStoreFile.dataStoreFile(this.context, "de/rendavia/xixo/pedometer-state.pb");
    }
}
