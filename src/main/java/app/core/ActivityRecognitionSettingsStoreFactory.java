/*
 * Dagger factory for the DataStore of GeofenceConfig: get() resolves the Context and Json
 * providers and newInstance wires serializer, migration and file.
 */
package app.core;

import android.content.Context;
import androidx.datastore.DataStoreFile;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.migrations.SharedPreferencesMigration;
import javax.inject.Provider;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.serialization.json.Json;

/**
 * Builds the geofence data store; on first use the geofence kept as JSON under KEY_GEOFENCE in the
 * SDK preferences is moved into it by GeofenceMigration.
 */
public final class ActivityRecognitionSettingsStoreFactory implements dagger.internal.Factory<DataStore<GeofenceConfig>> {
    private final Provider<Context> contextProvider;
    private final Provider<Json> jsonProvider;

    public ActivityRecognitionSettingsStoreFactory(Provider contextProvider, Provider<Json> jsonProvider) {
        this.contextProvider = contextProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public DataStore<GeofenceConfig> get() {
        return newInstance(contextProvider.get(), jsonProvider.get());
    }

    public static ActivityRecognitionSettingsStoreFactory create(Provider contextProvider, Provider<Json> jsonProvider) {
        return new ActivityRecognitionSettingsStoreFactory(contextProvider, jsonProvider);
    }

    /**
     * Creates a new DataStore on each call; androidx allows one active DataStore per file in a
     * process, so the binding must hand out a single one.
     */
    public static DataStore<GeofenceConfig> newInstance(Context context, Json json) {
        // Reads only KEY_GEOFENCE from the named SharedPreferences file and hands it to
        // GeofenceMigration; the androidx migration removes migrated keys once the data store has
        // taken the result.
        SharedPreferencesMigration<GeofenceConfig> migration = new SharedPreferencesMigration<>(context,
                "com.siemens.justgo.sdk", SetsKt.setOf("KEY_GEOFENCE"), new GeofenceMigration(json, null));
        // With a null corruption handler an unreadable file surfaces as an exception on read;
        // dataStoreFile resolves the path under the app's files directory.
        return DataStoreFactory.INSTANCE.create(new ProtoSerializer3(), null, CollectionsKt.listOf(migration),
                () -> DataStoreFile.dataStoreFile(context, "de/rendavia/xixo/geofence.pb"));
    }
}
