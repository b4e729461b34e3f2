/*
 * Builds a ContactListViewModel for a given SavedStateHandle. It takes the use case, compute
 * context, time provider and zone id from their providers at each call.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import java.time.ZoneId;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;

public final class ContactListViewModelCreator {
    public final Provider<GetContactListUseCase> contactListUseCaseProvider;
    public final Provider<CoroutineContext> computeContextProvider;
    public final Provider<TimeProvider> timeProviderProvider;
    public final Provider<ZoneId> zoneIdProvider;

    public ContactListViewModelCreator(Provider contactListUseCaseProvider, Provider computeContextProvider, Provider timeProviderProvider, Provider zoneIdProvider) {
        this.contactListUseCaseProvider = contactListUseCaseProvider;
        this.computeContextProvider = computeContextProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.zoneIdProvider = zoneIdProvider;
    }

    public final ContactListViewModel get(SavedStateHandle savedStateHandle) {
        // Every provider is asked again on each get. Whether view models share these instances
        // therefore depends on how the providers are bound.
        return new ContactListViewModel(contactListUseCaseProvider.get(), computeContextProvider.get(), timeProviderProvider.get(), zoneIdProvider.get(), savedStateHandle);
    }
}
