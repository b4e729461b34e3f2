/*
 * Wraps an ObserverRegistry as an ObserverNodeHolder, reporting validity from the registry's
 * current state and publishing the shared ObserverNodeAccessor that acts on wrappers.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverNodeWrapper implements ObserverNodeHolder {
    public static final ObserverNodeAccessor observerNodeAccessor = ObserverNodeAccessor.INSTANCE;

    public final ObserverRegistry observerNode;

    public ObserverNodeWrapper(ObserverRegistry observerNode) {
        Intrinsics.checkNotNullParameter(observerNode, "observerNode");
        this.observerNode = observerNode;
    }

    @Override
    public final boolean isValid() {
        // The state is read afresh on every call, so validity follows the registry's active flag
        // at that moment.
        return this.observerNode.getState().active;
    }
}
