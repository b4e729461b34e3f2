package app.core;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * The behaviour depends on kind. Kind 0 treats owner as a CheckInStateMachine and any other kind
 * treats it as a TrackingState. An owner of the wrong type fails the cast.
 */
public final class SwitchSupplier implements Supplier {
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
                // While the travel-readiness flag is off, the readiness service is never called.
                return stateMachine.config.get(AppConfig3.checkinVerifyTravelReadiness).booleanValue() ? stateMachine.travelReadinessService.checkReadiness() : EmptyResult.INSTANCE;
            }
            default: {
                TrackingState tracking = (TrackingState) owner;
                Intrinsics.checkNotNullParameter(tracking, "this$0");
                StateContext stateContext = tracking.stateContext;
                // Defaults to false when the preference was never stored.
                boolean deactivate = stateContext.preferences.getBoolean("deactivateWithCheckOut", false);

                CheckInState state = null;
                Iterator iterator = CheckInState.entries.iterator();
                while (iterator.hasNext()) {
                    CheckInState candidate = (CheckInState) iterator.next();
                    if (candidate.code == tracking.stateCode) {
                        state = candidate;
                        break;
                    }
                }
                // A state code that matches no entry is treated as STOPPED.
                if (state == null) {
                    state = CheckInState.STOPPED;
                }

                // The switch branches on declaration order, so reordering or adding CheckInState
                // entries changes which flow is built. Ordinals above 8 throw.
                switch (state.ordinal()) {
                    case 0:
                    case 1:
                    case 5:
                    case 6:
                    case 7:
                    case 8: {
                        SimpleFlowSupplier simple = new SimpleFlowSupplier(tracking, deactivate);
                        Observable2 observable = new SupplierObservable<>(simple);
                        return observable;
                    }
                    case 2: {
                        FlowSupplier flow = new FlowSupplier(tracking, deactivate, null);
                        Observable2 observable = new SupplierObservable<>(flow);
                        return observable;
                    }
                    case 3: {
                        // Without a current action, state 3 falls back to the same flow as the
                        // simple states.
                        ActionName action = tracking.actionSupplier.getCurrent();
                        if (action != null) {
                            FlowSupplier flow = new FlowSupplier(tracking, deactivate, action);
                            Observable2 observable = new SupplierObservable<>(flow);
                            return observable;
                        }
                        SimpleFlowSupplier simpleDefault = new SimpleFlowSupplier(tracking, deactivate);
                        Observable2 observable = new SupplierObservable<>(simpleDefault);
                        return observable;
                    }
                    case 4: {
                        // Emits a single, freshly created state value.
                        Observable2 observable = Observable2.just(stateContext.stateFactory.create());
                        return observable;
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }
}
