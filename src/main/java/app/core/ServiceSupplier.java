package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * One supplier for two owners, picked by type: 0 expects a CheckInStateMachine and any other value
 * a TrackingState. A mismatched owner fails the cast.
 */
public final class ServiceSupplier implements ValueSupplier {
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
                CheckInStateMachine machine = (CheckInStateMachine) owner;
                Intrinsics.checkNotNullParameter(machine, "this$0");

                AsyncAction action;
                // For a check-in, the action completes at once. Otherwise it waits for the system
                // time offset, then travel readiness, then the switch action.
                if (machine.isCheckIn) {
                    action = CompletedAction.INSTANCE;
                } else {
                    TimeTrustLevel offset = TimeTrustLevel.SYSTEM_TIME_OFFSET;
                    AsyncAction timeAction = TimeFlowFactory.create(machine.timeProvider, offset).andThen(machine.travelReadinessService.awaitReady());
                    SwitchSupplier supplier = new SwitchSupplier(machine, 0);
                    // Deferring the supplier means the switch action is built only when the chain
                    // reaches it.
                    action = timeAction.andThen(new DeferredAction(supplier));
                }
                return action;
            default:
                TrackingState trackingState = (TrackingState) owner;
                Intrinsics.checkNotNullParameter(trackingState, "this$0");

                return trackingState.dependencies.provider.provide();
        }
    }
}
