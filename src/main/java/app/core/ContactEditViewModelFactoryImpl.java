/*
 * Serves as both ContactViewModel.ViewModelFactory and ViewModelCreator by handing each
 * SavedStateHandle to the held ContactEditViewModelCreator, which builds the ContactViewModel.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

public final class ContactEditViewModelFactoryImpl implements ContactViewModel.ViewModelFactory, ViewModelCreator<ContactViewModel> {
    public final ContactEditViewModelCreator delegateFactory;

    public ContactEditViewModelFactoryImpl(ContactEditViewModelCreator delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ContactViewModel create(SavedStateHandle savedStateHandle) {
        return delegateFactory.get(savedStateHandle);
    }
}
