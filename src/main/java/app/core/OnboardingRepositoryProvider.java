package app.core;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the onboarding page info provider over the onboarding settings store; the component scopes it.
 */
public final class OnboardingRepositoryProvider implements dagger.internal.Factory<OnboardingPageInfoProvider> {
    private final Provider<DataStore<Preferences>> dataStoreProvider;
    private final Provider<CoroutineScope> scopeProvider;

    public OnboardingRepositoryProvider(Provider dataStoreProvider, Provider scopeProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public OnboardingPageInfoProvider get() {
        return newInstance(dataStoreProvider.get(), scopeProvider.get());
    }

    public static OnboardingRepositoryProvider create(Provider dataStoreProvider, Provider scopeProvider) {
        return new OnboardingRepositoryProvider(dataStoreProvider, scopeProvider);
    }

    public static OnboardingPageInfoProvider newInstance(DataStore<Preferences> dataStore, CoroutineScope scope) {
        return new OnboardingPageInfoProvider(dataStore, scope);
    }
}
