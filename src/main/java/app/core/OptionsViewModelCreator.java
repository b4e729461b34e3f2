/*
 * Creates a JourneyOptionsViewModel for a given SavedStateHandle. Each get() resolves the lookup
 * source, journey options use case, attribute syncer and presenter factory. The view model thus
 * receives an OptionsDocumentPresenter.Factory, which takes a SavedStateHandle, rather than a
 * ready-made presenter.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class OptionsViewModelCreator {
    public final Provider<LookupSource> lookupSourceProvider;
    public final Provider<JourneyOptionsUseCase> journeyOptionsUseCaseProvider;
    public final Provider<AttributeSyncer> attributeSyncerProvider;
    public final Provider<OptionsDocumentPresenter.Factory> presenterFactoryProvider;

    public OptionsViewModelCreator(Provider lookupSourceProvider, Provider journeyOptionsUseCaseProvider, Provider attributeSyncerProvider, Provider presenterFactoryProvider) {
        this.lookupSourceProvider = lookupSourceProvider;
        this.journeyOptionsUseCaseProvider = journeyOptionsUseCaseProvider;
        this.attributeSyncerProvider = attributeSyncerProvider;
        this.presenterFactoryProvider = presenterFactoryProvider;
    }

    public final JourneyOptionsViewModel get(SavedStateHandle savedStateHandle) {
        return new JourneyOptionsViewModel(lookupSourceProvider.get(), journeyOptionsUseCaseProvider.get(), attributeSyncerProvider.get(), presenterFactoryProvider.get(), savedStateHandle);
    }
}
