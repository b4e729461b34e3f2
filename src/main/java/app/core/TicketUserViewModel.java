/*
 * A lifecycle ViewModel that keeps the TicketUserRepository it is given and throws at construction
 * if that is null.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TicketUserViewModel extends ViewModel {
    public final TicketUserRepository ticketUserRepository;

    public TicketUserViewModel(TicketUserRepository resourceRepository) {
        Intrinsics.checkNotNullParameter(resourceRepository, "ticketUserRepository");
        this.ticketUserRepository = resourceRepository;
    }
}
