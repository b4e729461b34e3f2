/*
 * Resolves the DataStore file with a fixed relative name inside the given context's files,
 * returning it each time it is invoked.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class JourneyOptionsLoader extends Lambda implements Function0 {

    public final Context context;

    public JourneyOptionsLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return androidx.datastore.DataStoreFile.dataStoreFile(this.context, "de/rendavia/cibo/xixo-journeyoptions.pb");
    }
}
