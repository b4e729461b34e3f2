/*
 * Serves as both ContactListViewModel.Factory and ViewModelCreator by handing each
 * SavedStateHandle to the held ContactListViewModelCreator, which builds the view model.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

public final class ContactListViewModelFactoryImpl implements ContactListViewModel.Factory, ViewModelCreator<ContactListViewModel> {
    public final ContactListViewModelCreator delegateFactory;

    public ContactListViewModelFactoryImpl(ContactListViewModelCreator delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ContactListViewModel create(SavedStateHandle savedStateHandle) {
        return delegateFactory.get(savedStateHandle);
    }
}
