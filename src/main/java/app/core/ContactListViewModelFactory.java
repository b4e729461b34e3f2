package app.core;

import androidx.lifecycle.SavedStateHandle;
import java.time.ZoneId;
import androidx.lifecycle.ViewModel;
import kotlin.coroutines.CoroutineContext;

public final class ContactListViewModelFactory implements ContactListViewModel.Factory {
    public final ServiceProviders3 provider;

    public ContactListViewModelFactory(ServiceProviders3 serviceProviders3) {
        this.provider = serviceProviders3;
    }

    @Override
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        ServiceProviders3 serviceProviders3 = this.provider;
        ContactListUseCase contactListUseCase = serviceProviders3.networkProvider.get();
        CoroutineContext coroutineContext = serviceProviders3.preferencesProvider.get();
        TimeProvider timeProvider = serviceProviders3.dispatcherProvider.get();
        ZoneId zoneId = serviceProviders3.zoneProvider.get();
        return new ContactListViewModel(contactListUseCase, coroutineContext, timeProvider, zoneId, savedStateHandle);
    }
}
