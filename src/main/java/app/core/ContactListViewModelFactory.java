/*
 * Implements ContactListViewModel.Factory by handing the SavedStateHandle to the creator's get
 * method and returning its view model unchanged.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

public final class ContactListViewModelFactory implements ContactListViewModel.Factory {
    public final ContactListViewModelCreator provider;

    public ContactListViewModelFactory(ContactListViewModelCreator creator) {
        this.provider = creator;
    }

    @Override
    public final ContactListViewModel create(SavedStateHandle savedStateHandle) {
        return this.provider.get(savedStateHandle);
    }
}
