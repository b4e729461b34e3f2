/*
 * A scroll effect that adds nothing: an empty modifier, never in progress, and scroll and fling
 * deltas passed straight to the supplied blocks.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollSpec implements LayoutSpec2 {
    public static final ScrollSpec INSTANCE = new ScrollSpec();

    @Override
    public final androidx.compose.ui.Modifier getEffectModifier() {
        return androidx.compose.ui.Modifier.Companion;
    }

    @Override
    public final boolean isInProgress() {
        return false;
    }

    @Override
    public final long applyToScroll(long consumed, int source, ScrollBlock block) {
        // Wraps the consumed value as an Offset for the block and returns the block's packed
        // result unchanged.
        return ((Offset) block.apply(new Offset(consumed))).packedValue;
    }

    @Override
    public final Object applyToFling(long consumed, FlingBlock block, Continuation continuation) {
        Object invoke = block.invoke(new Velocity(consumed), continuation);
        // A suspended block passes COROUTINE_SUSPENDED up so the caller resumes later; otherwise
        // Unit signals completion.
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
