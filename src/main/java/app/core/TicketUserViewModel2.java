/*
 * ViewModel holding ticket-user screen state in a MutableStateFlow that starts at UiState.Initial,
 * and offering the same state as LiveData for views. UiState is either the single Initial instance
 * or Existing, which wraps one TicketUser. The repository and the dispatcher locator are stored
 * alongside the state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TicketUserViewModel2 extends androidx.lifecycle.ViewModel {
    public final ServiceLocator2 coDispatchers;
    public final androidx.lifecycle.LiveData liveState;
    public final MutableStateFlow state;
    public final TicketUserRepository ticketUserRepository;

    public static abstract class UiState {

        public static final class Existing extends UiState {
            public final TicketUser ticketUser;

            public Existing(TicketUser ticketUser) {
                this.ticketUser = ticketUser;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Existing)) {
                    return false;
                }
                // Two Existing states are equal when their users are equal, so setting an equal
                // state does not make the StateFlow emit again.
                return Intrinsics.areEqual(this.ticketUser, ((Existing) obj).ticketUser);
            }

            @Override
            public final int hashCode() {
                return this.ticketUser.hashCode();
            }

            @Override
            public final String toString() {
                return "Existing(ticketUser=" + this.ticketUser + ")";
            }
        }

        public static final class Initial extends UiState {
            /**
             * A single shared instance that uses identity equality, so setting Initial again is
             * also a repeated value that does not emit.
             */
            public static final Initial INSTANCE = new Initial();
        }
    }

    public TicketUserViewModel2(TicketUserRepository ticketUserRepository, ServiceLocator2 coDispatchers) {
        Intrinsics.checkNotNullParameter(ticketUserRepository, "ticketUserRepository");
        Intrinsics.checkNotNullParameter(coDispatchers, "coDispatchers");
        this.ticketUserRepository = ticketUserRepository;
        this.coDispatchers = coDispatchers;
        this.state = StateFlowKt.MutableStateFlow(UiState.Initial.INSTANCE);
        // asLiveData collects the flow while the LiveData has active observers and passes the
        // current state on to them.
        this.liveState = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.state);
    }
}
