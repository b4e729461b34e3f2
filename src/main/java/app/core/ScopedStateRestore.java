/*
 * Zero-argument callback that runs ComposerImpl.composeContent with the composer switched to a
 * captured action list and scope state, and with node counts cleared. Each swapped field is
 * restored in a finally block, so the composer gets its own values back even if composition
 * throws.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.SlotWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ScopedStateRestore extends Lambda implements Function0 {
    public final ComposerImpl owner;
    public final List<Function3<NodeEditor<?>, SlotWriter, EventSink, Unit>> actions;
    public final ScopeState state;
    public final ComposableContentHolder args;

    public ScopedStateRestore(ComposerImpl owner, ArrayList<Function3<NodeEditor<?>, SlotWriter, EventSink, Unit>> actions, ScopeState state, ComposableContentHolder args) {
        super(0);
        this.owner = owner;
        this.actions = actions;
        this.state = state;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        List previousActions = this.actions;
        ScopeState previousState = this.state;
        ComposableContentHolder previousArgs = this.args;
        ComposerImpl composer = this.owner;
        List savedActions = composer.pendingActions;

        try {
            // pendingActions is swapped first and restored last, in the outer finally, so it wraps
            // the whole inner swap.
            composer.pendingActions = previousActions;
            ScopeState savedState = composer.scopeState;
            int[] savedCounts = composer.nodeCounts;
            // Counts are null for this run, and the saved array is put back afterwards.
            composer.nodeCounts = null;

            try {
                composer.scopeState = previousState;
                ComposerImpl.composeContent(composer, previousArgs.content, previousArgs.locals, previousArgs.value);
                Unit unit = Unit.INSTANCE;
            } finally {
                // Restored in the inner finally, before the outer one restores pendingActions.
                composer.scopeState = savedState;
                composer.nodeCounts = savedCounts;
            }

        } finally {
            composer.pendingActions = savedActions;
        }
        return Unit.INSTANCE;
    }
}
