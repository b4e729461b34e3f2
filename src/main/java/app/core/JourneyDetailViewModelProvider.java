/*
 * Builds a new JourneyDetailViewModel on each get(). It fetches the four injected dependencies
 * afresh from their providers and adds the SavedStateHandle the caller passes in;
 * JourneyDetailAssistedFactory forwards its create calls here.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class JourneyDetailViewModelProvider {
    public final Provider<NavigationCallbacks> journeyModuleConfigProvider;
    public final Provider<CarsharingDataSource> journeyRepositoryProvider;
    public final Provider<JourneyClient> journeyClientProvider;
    public final Provider<JourneyModuleContext> moduleContextProvider;

    public JourneyDetailViewModelProvider(Provider journeyModuleConfigProvider, Provider journeyRepositoryProvider, Provider journeyClientProvider, Provider moduleContextProvider) {
        this.journeyModuleConfigProvider = journeyModuleConfigProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.journeyClientProvider = journeyClientProvider;
        this.moduleContextProvider = moduleContextProvider;
    }

    public final JourneyDetailViewModel get(SavedStateHandle handle) {
        // Argument order follows the view model's constructor: navigation callbacks, data source,
        // client, module context, then the handle.
        return new JourneyDetailViewModel(this.journeyModuleConfigProvider.get(), this.journeyRepositoryProvider.get(),
                this.journeyClientProvider.get(), this.moduleContextProvider.get(), handle);
    }
}
