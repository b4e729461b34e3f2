/*
 * Builds JourneyOptionsInfoViewModel from a lookup source fetched from its provider on each call,
 * together with the SavedStateHandle the caller supplies.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class OptionsInfoViewModelCreator {
    public final Provider<LookupSource> lookupSourceProvider;

    public OptionsInfoViewModelCreator(Provider lookupSourceProvider) {
        this.lookupSourceProvider = lookupSourceProvider;
    }

    public final JourneyOptionsInfoViewModel get(SavedStateHandle savedStateHandle) {
        return new JourneyOptionsInfoViewModel(lookupSourceProvider.get(), savedStateHandle);
    }
}
