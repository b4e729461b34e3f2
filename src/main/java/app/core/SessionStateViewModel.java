/*
 * Exposes the outcome of a session action as a one-shot event in a state flow and forwards the
 * session's auth-type flow. The result is either a Failure carrying the error or the Success
 * singleton. _state and state are the same flow, so an emission through one is observed through
 * the other.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionStateViewModel extends androidx.lifecycle.ViewModel {
    public final MutableStateFlow<ConsumableEvent<SessionResult>> _state;
    public final MobileShopSession mobileShopSession;
    public final MutableStateFlow<ConsumableEvent<SessionResult>> state;
    public final Flow<AuthType> sessionFlow;

    /**
     * Two outcome kinds: Failure with a required Throwable, and the field-free Success.
     */
    public static abstract class SessionResult {

        public static final class Failure extends SessionResult {
            public final Throwable throwable;

            public Failure(Throwable throwable) {
                super();
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.throwable = throwable;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Failure)) {
                    return false;
                }
                // Throwable does not override equals, so two failures match only when they carry
                // the same exception object, unless a subclass defines its own equality.
                if (Intrinsics.areEqual(this.throwable, ((Failure) obj).throwable)) {
                    return true;
                }
                return false;
            }

            public final int hashCode() {
                return this.throwable.hashCode();
            }

            public final String toString() {
                return "Failure(throwable=" + this.throwable + ")";
            }
        }

        public static final class Success extends SessionResult {
            public static final Success INSTANCE = new Success();

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // Any Success equals any other, which matches its fixed hash.
                if (!(obj instanceof Success)) {
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                return 751354377;
            }

            public final String toString() {
                return "Success";
            }
        }
    }

    public SessionStateViewModel(MobileShopSession mobileShopSession) {
        Intrinsics.checkNotNullParameter(mobileShopSession, "mobileShopSession");
        this.mobileShopSession = mobileShopSession;
        ConsumableEvent.Companion.getClass();
        // Starts with ConsumableEvent.EMPTY, so collectors see no result until one is set.
        MutableStateFlow<ConsumableEvent<SessionResult>> stateFlow = StateFlowKt.MutableStateFlow(ConsumableEvent.EMPTY);
        this._state = stateFlow;
        this.state = stateFlow;
        // The flow is fetched once here, and this final field keeps that same flow for the view
        // model's lifetime.
        this.sessionFlow = mobileShopSession.getAuthTypeFlow();
    }
}
