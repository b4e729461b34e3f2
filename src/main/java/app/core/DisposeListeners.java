/*
 * Disposal callback for a compose host view. It detaches both listeners that were attached to that
 * view: the attach-state listener and the pooling-container listener.
 */
package app.core;

import android.view.View;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisposeListeners extends Lambda implements Function0 {
    public final PoolingContainerDetachListener $attachListener;
    public final PoolingContainerListener $windowListener;
    public final ComposeHostView $this_onDispose;

    /**
     * The third argument is stored as the pooling-container listener.
     */
    public DisposeListeners(ComposeHostView view, PoolingContainerDetachListener poolingContainerDetachListener, CloseAction2 closeAction2) {
        super(0);
        this.$this_onDispose = view;
        this.$attachListener = poolingContainerDetachListener;
        this.$windowListener = closeAction2;
    }

    @Override
    public final Object invoke() {
        // Both removals use the view captured at construction, so they only take effect if the
        // listeners were added to that same view.
        View view = this.$this_onDispose;
        view.removeOnAttachStateChangeListener(this.$attachListener);
        PoolingContainerListener listener = this.$windowListener;
        // A null pooling listener throws here, after the attach-state listener has already been
        // removed.
        Intrinsics.checkNotNullParameter(listener, "listener");
        PoolingContainer.removePoolingContainerListener(view, listener);
        return Unit.INSTANCE;
    }
}
