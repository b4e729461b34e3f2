/*
 * Injection factory that builds a new PreferencesStore on every get() call. It pulls the Context
 * and the SharedPreferences from their providers at that moment rather than at construction, and
 * caches nothing.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory {

    public final Provider<Context> contextProvider;

    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreFactory(Provider contextProvider, PreferencesStorageFactory preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        SharedPreferences preferences = this.preferencesProvider.get();
        return new PreferencesStore(context, preferences);
    }
}
