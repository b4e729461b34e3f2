/*
 * Ties a drag gesture tracker for a layout host to Compose's remember lifecycle. The constructor
 * reads the host's id, wraps this observer in start and stop listeners, and passes them with the
 * host and id to a DragGestureTracker. It then turns that tracker into a suspending pointer-input
 * modifier and stores the combined result in modifier for callers to attach.
 */
package app.core;

import androidx.compose.runtime.RememberObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds a drag-input modifier bound to the host's id. Abandonment and forgetting release the host,
 * while remembering does nothing.
 */
public final class LayoutObserver implements RememberObserver {
    public final LayoutHost host;
    /**
     * Taken from host.getId() at construction, not from the long constructor argument.
     */
    public final long id;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Starts as LayoutPair.EMPTY and is not reassigned by any code in this class.
     */
    public LayoutPair pair;

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onAbandoned() {
        final class NodeGetter extends Lambda implements Function0 {
            NodeGetter() {
                super(0);
            }

            @Override // app.core.Function0
            public final Object invoke() {
                return LayoutObserver.this.pair.node;
            }
        }
        new NodeGetter();
        final class ModifierGetter extends Lambda implements Function0 {
            ModifierGetter() {
                super(0);
            }

            @Override // app.core.Function0
            public final Object invoke() {
                return LayoutObserver.this.pair.modifier;
            }
        }
        new ModifierGetter();
        this.host.release();
    }

    @Override
    public final void onForgotten() {
        this.host.release();
    }

    public LayoutObserver(LayoutHost host, long l) {
        this.host = host;
        this.pair = LayoutPair.EMPTY;
        this.id = host.getId();
        // Both listeners hold this observer, so gesture start and stop events can reach its state
        // while the tracker runs.
        StartListener startListener = new StartListener(this);
        StopListener stopListener = new StopListener(this);
        DragGestureTracker service = new DragGestureTracker(startListener, host, this.id, stopListener);
        // The tracker is given both as the input key and to DragInputBlock, which receives a null
        // second argument.
        androidx.compose.ui.Modifier inputModifier = SuspendPointerInputKt.suspendPointerInput(androidx.compose.ui.Modifier.Companion, service, new DragInputBlock(service, null));
        Intrinsics.checkNotNullParameter(inputModifier, "<this>");
        StateHolder<StateScope> defaultState = AppStates.defaultState;
        this.modifier = androidx.compose.ui.c.a(inputModifier, InspectorDefaults.NONE, new BorderedModifier(false));
    }
}
