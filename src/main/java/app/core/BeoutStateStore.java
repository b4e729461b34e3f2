/*
 * Persists one exit-detection state record in shared preferences under keys prefixed
 * "algorithmic_beout." and rebuilds it on read. The recording id decides presence: without it,
 * getState returns null, and setState(null) erases the record. The detector probabilities travel
 * as a JSON map of string to double through the store's Json instance. Each write is committed
 * synchronously.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Map;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;

public final class BeoutStateStore implements StatefulComponent {
    /**
     * Supplies both the SharedPreferences and the Json used for the probabilities map.
     */
    public final PreferencesStore repository;

    public BeoutStateStore(PreferencesStore preferencesStore) {
        Intrinsics.checkNotNullParameter(preferencesStore, "clientBeoutStateRepository");
        this.repository = preferencesStore;
    }

    @Override
    public final ClientBeOutState getState() {
        PreferencesStore preferencesStore = this.repository;
        SharedPreferences sharedPreferences = preferencesStore.preferences;
        Map map = null;
        // Read first; a missing id means no stored state, whatever the other keys hold.
        String string = sharedPreferences.getString("algorithmic_beout.recording_id", null);
        if (string != null) {
            // Missing numeric entries come back as -1 instead of failing.
            long bootTime = sharedPreferences.getLong("algorithmic_beout.boot_time", -1L);
            long startTime = sharedPreferences.getLong("algorithmic_beout.start_time", -1L);
            long lastUpdate = sharedPreferences.getLong("algorithmic_beout.last_update", -1L);
            int signal = sharedPreferences.getInt("algorithmic_beout.signal", -1);
            int lastSignalChange = sharedPreferences.getInt("algorithmic_beout.last_signal_change", -1);
            // -1 is the stored sentinel for no check-out time and is turned back into null here;
            // setState removes the key for null, and both cases read back as null.
            Long valueOf = Long.valueOf(sharedPreferences.getLong("algorithmic_beout.checkOutTime", -1L));
            if (valueOf.longValue() == -1) {
                valueOf = null;
            }
            String string2 = sharedPreferences.getString("algorithmic_beout.probabilities", null);
            if (string2 != null) {
                try {
                    Json json = preferencesStore.json;
                    json.getClass();
                    // Malformed JSON throws IllegalArgumentException, which is swallowed, and a
                    // stored JSON null decodes to null through the nullable serializer; in both
                    // cases map stays null.
                    map = (Map) json.decodeFromString(BuiltinSerializersKt.getNullable(new MapSerializer2(StringSerializer.INSTANCE, DoubleSerializer.INSTANCE)), string2);
                } catch (IllegalArgumentException unused) {
                }
            }
            // The returned state never holds a null map: a missing, invalid or null value becomes
            // an empty map.
            if (map == null) {
                map = kotlin.collections.MapsKt.emptyMap();
            }
            return new ClientBeOutState(string, bootTime, startTime, lastUpdate, signal, lastSignalChange, valueOf, map);
        }
        return null;
    }

    @Override
    public final void setState(ClientBeOutState clientBeOutState) {
        PreferencesStore preferencesStore = this.repository;
        SharedPreferences sharedPreferences = preferencesStore.preferences;
        if (clientBeOutState == null) {
            // commit() writes synchronously and returns only once the removal is done; its boolean
            // result is ignored.
            sharedPreferences.edit().remove("algorithmic_beout.recording_id").remove("algorithmic_beout.boot_time").remove("algorithmic_beout.start_time").remove("algorithmic_beout.signal").remove("algorithmic_beout.last_update").remove("algorithmic_beout.probabilities").remove("algorithmic_beout.checkOutTime").commit();
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("algorithmic_beout.recording_id", clientBeOutState.recordingId);
        edit.putLong("algorithmic_beout.boot_time", clientBeOutState.bootTime);
        edit.putLong("algorithmic_beout.start_time", clientBeOutState.startTime);
        edit.putLong("algorithmic_beout.last_update", clientBeOutState.lastUpdate);
        edit.putInt("algorithmic_beout.signal", clientBeOutState.signal);
        edit.putInt("algorithmic_beout.last_signal_change", clientBeOutState.lastSignalChange);
        Long l = clientBeOutState.checkOutTime;
        // A null check-out time removes the key instead of writing -1.
        if (l != null) {
            edit.putLong("algorithmic_beout.checkOutTime", l.longValue());
        } else {
            edit.remove("algorithmic_beout.checkOutTime");
        }
        Json json = preferencesStore.json;
        json.getSerializersModule();
        edit.putString("algorithmic_beout.probabilities", json.encodeToString(new MapSerializer2(StringSerializer.INSTANCE, DoubleSerializer.INSTANCE), clientBeOutState.detectors));
        // Same synchronous commit as the clearing path, with its result ignored.
        edit.commit();
    }
}
