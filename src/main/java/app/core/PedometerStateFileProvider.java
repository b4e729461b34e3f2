package app.core;

import android.content.Context;
import kotlin.jvm.internal.Lambda;

final class PedometerStateFileProvider extends Lambda implements ValueFactory {
    public final Context context;

    public PedometerStateFileProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object create() {
        // This relative path is where pedometer state lives on disk; renaming it leaves existing
        // saved state unread.
        return DataStoreFiles.dataStoreFile(this.context, "de/rendavia/xixo/pedometer-state.pb");
    }
}
