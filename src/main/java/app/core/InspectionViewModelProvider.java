/*
 * Dagger factory for InspectionViewModel. Each get pulls the current SharedPreferences and
 * ServiceFacade from their providers and passes them to newInstance, which only calls the
 * constructor. The static create wraps the two providers in a new factory.
 */
package app.core;

import javax.inject.Provider;

public final class InspectionViewModelProvider implements dagger.internal.Factory<InspectionViewModel> {
    private final Provider<android.content.SharedPreferences> preferencesProvider;
    private final Provider<ServiceFacade> checkinManagerProvider;

    public InspectionViewModelProvider(Provider preferencesProvider, Provider checkinManagerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.checkinManagerProvider = checkinManagerProvider;
    }

    @Override
    public InspectionViewModel get() {
        // Both providers are queried on every call, and newInstance always constructs, so each get
        // returns a new view model even when the providers hand back the same instances.
        return newInstance(preferencesProvider.get(), checkinManagerProvider.get());
    }

    public static InspectionViewModelProvider create(Provider preferencesProvider, Provider checkinManagerProvider) {
        return new InspectionViewModelProvider(preferencesProvider, checkinManagerProvider);
    }

    public static InspectionViewModel newInstance(android.content.SharedPreferences preferences, ServiceFacade checkinManager) {
        return new InspectionViewModel(preferences, checkinManager);
    }
}
