/*
 * Deferred supplier with two behaviours chosen by type. Type 0 builds the check-in state machine's
 * startup Completable. Any other type resumes tracking by creating a new starting state and
 * wrapping it in a Single. Nothing is built until get is called.
 */
package app.core;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.rx3.RxCompletableKt;

public final class ServiceSupplier implements io.reactivex.rxjava3.functions.Supplier {
    public final int type;
    public final State owner;

    public ServiceSupplier(State owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int type = this.type;
        State owner = this.owner;
        switch (type) {
            case 0:
                // Type 0 requires owner to be a CheckInStateMachine; every other type requires a
                // TrackingState, or the cast throws.
                CheckInStateMachine machine = (CheckInStateMachine) owner;
                Intrinsics.checkNotNullParameter(machine, "this$0");

                Completable action;
                // With isCheckIn set, nothing is required and the Completable finishes at once.
                // Otherwise the time provider must first reach the system-time-offset trust level,
                // then travel readiness is ensured, and only then is the switch supplier's
                // Completable deferred; a failure at any step stops the later ones.
                if (machine.isCheckIn) {
                    action = Completable.complete();
                } else {
                    TimeTrustLevel offset = TimeTrustLevel.SYSTEM_TIME_OFFSET;
                    Completable timeAction = RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> machine.timeProvider.ensureTrustLevel(offset, continuation)).andThen(RxCompletableKt.rxCompletable(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> machine.travelReadinessService.ensureReadiness(continuation)));
                    SwitchSupplier supplier = new SwitchSupplier(machine, 0);
                    action = timeAction.andThen(Completable.defer(supplier));
                }
                return action;
            default:
                TrackingState trackingState = (TrackingState) owner;
                Intrinsics.checkNotNullParameter(trackingState, "this$0");

                // Resumes the check-in: the starting state starts the check-in services again and
                // moves on to the started state. A failed start is recorded as an error check-out.
                CompletionListener callback = new CompletionListener() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On a failed start, the last location is fetched and passed with the
                        // error to the failure handler; errors from that lookup go to the global
                        // error consumer.
                        trackingState.lastLocation().subscribe(new ResumeFailureHandler(trackingState, error), Functions.ERROR_CONSUMER);
                    }
                };
                // The starting state is created at once, inside get, and the Single only emits it.
                return Single.just(trackingState.stateContext.getStateFactory().startingStateFactory.create(callback, true));
        }
    }
}
