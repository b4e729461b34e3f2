/*
 * Injection provider that builds a new PreferencesStore on every get, using freshly obtained
 * SharedPreferences and ContextBoundService instances plus the interceptor set provider.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.Set;
import javax.inject.Provider;

public final class PreferencesProviderFactory implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<ContextBoundService> contextBoundServiceProvider;
    public final Provider<Set<PreferenceInterceptor>> interceptors;

    public PreferencesProviderFactory(Provider preferencesProvider, ContextBoundServiceFactory contextBoundServiceProvider, SetProvider2 setProvider) {
        this.preferencesProvider = preferencesProvider;
        this.contextBoundServiceProvider = contextBoundServiceProvider;
        this.interceptors = setProvider;
    }

    @Override
    public final Object get() {
        SharedPreferences preferences = this.preferencesProvider.get();
        ContextBoundService service = this.contextBoundServiceProvider.get();
        // The interceptor provider itself is passed rather than its set, so PreferencesStore
        // decides when the interceptors get resolved.
        return new PreferencesStore(preferences, service, this.interceptors);
    }
}
