/*
 * Contract for a nested-scroll participant: it consumes a scroll delta by type and source, runs a
 * fling, reports whether it is enabled and supplies its modifier.
 */
package app.core;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;
import kotlin.coroutines.Continuation;

public interface LayoutSpec2 {
    long consumeScroll(long delta, int type, NestedScrollSource nestedScrollSource);

    Object fling(long value, FlingBehavior flingBehavior, Continuation continuation);

    boolean isEnabled();

    androidx.compose.ui.Modifier modifier();
}
