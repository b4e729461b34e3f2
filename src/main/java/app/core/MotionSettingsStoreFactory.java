package app.core;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import java.io.File;
import javax.inject.Provider;

/**
 * Builds the data store of the pedometer state, kept in the proto file PedometerStateFileProvider
 * names; the component scopes it, so there is one store per file.
 */
public final class MotionSettingsStoreFactory implements dagger.internal.Factory<DataStore<PedometerStateProto>> {
    private final Provider<Context> contextProvider;

    public MotionSettingsStoreFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DataStore<PedometerStateProto> get() {
        return newInstance(contextProvider.get());
    }

    public static MotionSettingsStoreFactory create(Provider contextProvider) {
        return new MotionSettingsStoreFactory(contextProvider);
    }

    public static DataStore<PedometerStateProto> newInstance(Context context) {
        PedometerStateFileProvider file = new PedometerStateFileProvider(context);
        return DataStoreFactory.INSTANCE.create(new ProtoSerializer2(), () -> (File) file.invoke());
    }
}
