package app.core;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Action2 {
    public final int id;
    public final Object target;
    public final CheckOutParameters parameters;

    public DispatchTask(Object obj, CheckOutParameters checkOutParameters, int i) {
        this.id = i;
        this.target = obj;
        this.parameters = checkOutParameters;
    }

    /**
     * id selects the action. 0 hands the payload to every pending listener of a StateContext. Any
     * other id logs the detection and checks out through a StartedState.
     */
    @Override
    public final void run() {
        int i = this.id;
        CheckOutParameters checkOutParameters = this.parameters;
        Object obj = this.target;
        // target must be of the type matching id, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                StateContext stateContext = (StateContext) obj;
                Intrinsics.checkNotNullParameter(stateContext, "this$0");
                Intrinsics.checkNotNullParameter(checkOutParameters, "$parameters");
                for (ParametersListener listener : (ArrayList<ParametersListener>) stateContext.pendingRequests) {
                    listener.onParameters(checkOutParameters.payload);
                }
                return;
            default:
                StartedState startedState = (StartedState) obj;
                Intrinsics.checkNotNullParameter(startedState, "this$0");
                Intrinsics.checkNotNullParameter(checkOutParameters, "$checkOutDetails");
                startedState.eventLogger.log(LogLevel.NOTICE, "CiBo", "BeOutDetected");
                startedState.checkInAndOutService.checkOut(checkOutParameters);
                return;
        }
    }
}
