/*
 * Constraint controller for work whose required network type is CONNECTED; other work specs are
 * not matched.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkConnectedController extends ConstraintController {

    @Override
    public final boolean matchesWorkSpec(WorkSpecInfo workSpecInfo) {
        Intrinsics.checkNotNullParameter(workSpecInfo, "workSpec");
        return workSpecInfo.constraints.requiredNetworkType == NetworkKind.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        Intrinsics.checkNotNullParameter(networkState, "value");
        // Constrained when either flag is false; for example, a network that is connected but not
        // validated still blocks the work.
        return !networkState.isConnected || !networkState.isValidated;
    }

    public NetworkConnectedController(ContextualSingleton contextualSingleton) {
        super(contextualSingleton);
    }
}
