/*
 * Rx Supplier that picks its work by kind. Kind 0 casts owner to CheckInStateMachine and returns a
 * Completable for the travel-readiness check. Any other kind casts owner to TrackingState and
 * returns a Single for the next check-out state. Each kind must be paired with the matching owner
 * type, because the cast fails only when get runs.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.rx3.RxCompletableKt;

public final class SwitchSupplier implements io.reactivex.rxjava3.functions.Supplier {
    public final int kind;
    public final State owner;

    public SwitchSupplier(State owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        State owner = this.owner;
        switch (kind) {
            case 0: {
                CheckInStateMachine stateMachine = (CheckInStateMachine) owner;
                Intrinsics.checkNotNullParameter(stateMachine, "this$0");
                // When checkinVerifyTravelReadiness is on, the suspend ensureReadiness call is
                // wrapped in a Completable that runs it on subscription; otherwise the check
                // completes at once.
                return stateMachine.config.get(AppConfig3.checkinVerifyTravelReadiness).booleanValue() ? RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> stateMachine.travelReadinessService.ensureReadiness(continuation)) : Completable.complete();
            }
            default: {
                TrackingState tracking = (TrackingState) owner;
                Intrinsics.checkNotNullParameter(tracking, "this$0");
                CheckOutStateContext stateContext = tracking.stateContext;
                // deactivateWithCheckOut reads as false when the preference was never stored.
                boolean deactivate = stateContext.getSharedPreferences().getBoolean("deactivateWithCheckOut", false);

                // tracking.state is the life cycle state persisted by the last run.
                switch (tracking.state) {
                    case STARTED:
                    case ACTIVE:
                        // STARTED and ACTIVE defer building the flow until subscription, passing
                        // no action.
                        return Single.defer(new FlowSupplier(tracking, deactivate, null));
                    case STOPPING: {
                        // Without a pending check-out action, the stopping state falls back to
                        // the same state as the simple states.
                        ActionName action = tracking.checkInAndOutService.getSession();
                        if (action != null) {
                            // A pending action goes to FlowSupplier, which also runs only on
                            // subscription.
                            return Single.defer(new FlowSupplier(tracking, deactivate, action));
                        }
                        return Single.just(tracking.nextState(deactivate));
                    }
                    case DEACTIVATED:
                        // DEACTIVATED resolves to the not-initialized state without using the
                        // deactivate flag.
                        return Single.just(stateContext.getStateFactory().getNotInitializedState());
                    default:
                        return Single.just(tracking.nextState(deactivate));
                }
            }
        }
    }
}
