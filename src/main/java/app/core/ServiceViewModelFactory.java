package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the ticket list view model of one validity state, whatever class is asked for.
 */
public final class ServiceViewModelFactory implements ViewModelProvider.Factory {
    private final TicketListServiceProvider.ServiceFactory serviceFactory;
    private final ValidityState validityState;

    public ServiceViewModelFactory(TicketListServiceProvider.ServiceFactory serviceFactory, ValidityState validityState) {
        this.serviceFactory = serviceFactory;
        this.validityState = validityState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) serviceFactory.create(validityState);
    }
}
