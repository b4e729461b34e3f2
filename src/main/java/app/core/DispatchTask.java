/*
 * Holds a target object, one CheckOutParameters value and an int id so the work can run later; run
 * forwards the parameters either to waiting listeners or to a check-in-and-out service.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Action2 {
    public final int id;
    public final Object target;
    public final CheckOutParameters parameters;

    /**
     * Argument order is target, parameters, id; the target must have the class that id selects, or
     * run fails with a ClassCastException.
     */
    public DispatchTask(Object obj, CheckOutParameters checkOutParameters, int i) {
        this.id = i;
        this.target = obj;
        this.parameters = checkOutParameters;
    }

    /**
     * id selects the action. 0 hands the parameters to every pending listener of a CheckOutStateContext. Any
     * other id logs the detection and checks out through a StartedState.
     */
    @Override
    public final void run() {
        int i = this.id;
        CheckOutParameters checkOutParameters = this.parameters;
        Object obj = this.target;
        switch (i) {
            case 0:
                CheckOutStateContext stateContext = (CheckOutStateContext) obj;
                Intrinsics.checkNotNullParameter(stateContext, "this$0");
                Intrinsics.checkNotNullParameter(checkOutParameters, "$parameters");
                // Each pending request must be an EventListener2; the same parameters object goes
                // to each of them in list order.
                for (Object listener : stateContext.getPendingRequests()) {
                    ((EventListener2) listener).onEvent(checkOutParameters);
                }
                return;
            default:
                StartedState startedState = (StartedState) obj;
                Intrinsics.checkNotNullParameter(startedState, "this$0");
                Intrinsics.checkNotNullParameter(checkOutParameters, "$checkOutDetails");
                startedState.getEventLogger().log(LogLevel.NOTICE, "CiBo", "BeOutDetected");
                startedState.getCheckInAndOutService().setListener(checkOutParameters);
                return;
        }
    }
}
