/*
 * Modifier node that records its latest layout coordinates and, while enabled, reports them to a
 * callback read through getCurrent. Attached coordinates are passed to the callback, and a detach
 * is reported with null. Without a callback nothing is reported.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.jvm.functions.Function1;

public final class ScrollAwareModifier extends androidx.compose.ui.Modifier.Node implements TraversableModifierNode, CoordinatesAwareNode {
    public boolean isEnabled;
    public LayoutCoordinates parentCoordinates;

    @Override
    public final void onCoordinatesChanged(androidx.compose.ui.node.o coordinates) {
        // The coordinates are stored before the enabled check, so parentCoordinates stays current
        // even while disabled.
        this.parentCoordinates = coordinates;
        if (!this.isEnabled) {
            return;
        }
        boolean attached = coordinates.isAttached();
        Function1 callback = null;
        if (attached) {
            LayoutCoordinates current = this.parentCoordinates;
            // The field just stored is re-read and has to be attached before any callback is
            // looked up.
            if (current != null && current.isAttached()) {
                // The callback is looked up only when m is true; otherwise it stays null and
                // nothing is invoked.
                if (m) {
                    callback = (Function1) getCurrent(androidx.compose.foundation.h.a_4);
                }
                if (callback != null) {
                    callback.invoke(this.parentCoordinates);
                }
            }
        } else {
            Function1 detachedCallback;
            if (m) {
                detachedCallback = (Function1) getCurrent(androidx.compose.foundation.h.a_4);
            } else {
                detachedCallback = null;
            }
            if (detachedCallback != null) {
                // On detach the callback receives null instead of coordinates.
                detachedCallback.invoke(null);
            }
        }
    }
}
