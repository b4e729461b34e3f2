/*
 * Provider that builds a new ManifestSyncStore on every get call. It takes one instance each from
 * five injected providers: the preferences wrapper, the coroutine dispatchers, Json,
 * SharedPreferences and the manifest sync context. Every dependency is fetched at call time, so
 * whether instances are shared depends on how those providers are scoped.
 */
package app.core;
import de.rendavia.mticket.utils.CoDispatchers;

import android.content.SharedPreferences;

import de.rendavia.mticket.services.sync.manifest.ManifestSyncContext;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;

public final class ManifestSyncStoreFactory implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<CoDispatchers> dispatchersProvider;
    public final Provider<SharedPrefsWrapper> prefsWrapperProvider;
    public final Provider<Json> jsonProvider;
    public final Provider<ManifestSyncContext> manifestProvider;

    public ManifestSyncStoreFactory(Provider prefsWrapperProvider, ServiceProvider9 dispatchersProvider, Provider jsonProvider, Provider preferencesProvider, Provider manifestProvider) {
        this.prefsWrapperProvider = prefsWrapperProvider;
        // The dispatchers provider arrives typed as ServiceProvider9 and is stored through an
        // unchecked cast. A provider yielding another type would only fail when get assigns its
        // result.
        this.dispatchersProvider = (Provider<CoDispatchers>) (Provider) dispatchersProvider;
        this.jsonProvider = jsonProvider;
        this.preferencesProvider = preferencesProvider;
        this.manifestProvider = manifestProvider;
    }

    @Override
    public final Object get() {
        SharedPrefsWrapper prefsWrapper = this.prefsWrapperProvider.get();
        CoDispatchers dispatchers = this.dispatchersProvider.get();
        Json json = this.jsonProvider.get();
        SharedPreferences preferences = this.preferencesProvider.get();
        ManifestSyncContext manifestSyncContext = this.manifestProvider.get();
        // Arguments are passed by role in the store constructor's order, which differs from this
        // class's constructor parameter order.
        return new ManifestSyncStore(prefsWrapper, dispatchers, json, preferences, manifestSyncContext);
    }
}
