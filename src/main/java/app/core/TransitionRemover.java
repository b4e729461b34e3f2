/*
 * Cancellable handle that, when cancelled, removes one transition from its owner's
 * childTransitions collection.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionRemover implements Cancellable {
    public final TransitionHost owner;
    public final TransitionHost transition;

    public TransitionRemover(TransitionHost transitionHost, TransitionHost transitionHost2) {
        this.owner = transitionHost;
        this.transition = transitionHost2;
    }

    @Override
    public final void cancel() {
        TransitionHost owner = this.owner;
        TransitionHost transition = this.transition;
        // A null transition throws before the collection is touched.
        Intrinsics.checkNotNullParameter(transition, "transition");
        owner.childTransitions.remove(transition);
    }
}
