/*
 * Builds a ContactViewModel from three use cases and a SavedStateHandle that the caller supplies.
 * Each get() takes one instance from each provider at that moment, so the view model receives
 * whatever the providers return then. The handle is passed straight through to the view model.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

public final class ContactEditViewModelCreator {
    public final Provider<TimedLoader> getContactUseCaseProvider;
    public final Provider<SaveContactUseCase> saveContactUseCaseProvider;
    public final Provider<ContinuationSource> deleteContactUseCaseProvider;

    /**
     * The raw Provider parameters go unchecked here; a provider of the wrong type fails with
     * ClassCastException inside get().
     */
    public ContactEditViewModelCreator(Provider getContactUseCaseProvider, Provider saveContactUseCaseProvider, Provider deleteContactUseCaseProvider) {
        this.getContactUseCaseProvider = getContactUseCaseProvider;
        this.saveContactUseCaseProvider = saveContactUseCaseProvider;
        this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    }

    public final ContactViewModel get(SavedStateHandle savedStateHandle) {
        // The use cases are passed in field order, followed by the handle, matching
        // ContactViewModel's constructor.
        return new ContactViewModel(getContactUseCaseProvider.get(), saveContactUseCaseProvider.get(), deleteContactUseCaseProvider.get(), savedStateHandle);
    }
}
