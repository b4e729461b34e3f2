/*
 * Dagger factory that supplies a per-install identifier. get reads the "installation_id" string
 * from the injected preferences and returns it when present. Otherwise it creates a random UUID,
 * stores it under that key and returns it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;
import javax.inject.Provider;

/**
 * The installation id: read from the encrypted preferences, or made and stored on first use.
 */
public final class InstallationIdLoader implements dagger.internal.Factory<String> {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public InstallationIdLoader(Provider contextProvider, Provider preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public String get() {
        return newInstance(contextProvider.get(), preferencesProvider.get());
    }

    public static InstallationIdLoader create(Provider contextProvider, Provider preferencesProvider) {
        return new InstallationIdLoader(contextProvider, preferencesProvider);
    }

    public static String newInstance(Context context, SharedPreferences preferences) {
        String id = preferences.getString("installation_id", null);
        // Only a missing key, read as null, leads to a new id; any stored value is returned as it
        // is.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later calls in this process read back the same id.
            preferences.edit().putString("installation_id", id).apply();
        }
        return id;
    }
}
