/*
 * RxJava Supplier that, on each get(), reads the current local check-in information and builds a
 * new checking-out state from the state factory. The state is returned wrapped in an
 * already-completed Single, with a new LoggingObserver and the parent action.
 */
package app.core;

import io.reactivex.rxjava3.core.Single;

public final class LazyProvider implements io.reactivex.rxjava3.functions.Supplier {
    public final ActionName parent;
    public final TrackingState this_attach;
    public final boolean deactivate;

    public LazyProvider(TrackingState trackingState, ActionName actionName, boolean deactivate) {
        this.this_attach = trackingState;
        this.parent = actionName;
        this.deactivate = deactivate;
    }

    @Override
    public final Object get() {
        TrackingState trackingState = this.this_attach;
        StateMachineFactory stateMachineFactory = trackingState.stateContext.getStateFactory();
        CheckInInformation checkInInformation = trackingState.scheduledBeOutDetection.checkInRepository.getLocalStore();
        // The state receives the negation of deactivate, so deactivate true passes false.
        return Single.just(stateMachineFactory.checkingOutStateFactory.create(new LoggingObserver(), checkInInformation, this.parent, !this.deactivate));
    }
}
