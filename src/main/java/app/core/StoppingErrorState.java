/*
 * Callback state that, on completion, sends a stored cause to its owner's callback as an error.
 * Any error it receives is passed to the parent class first and then logged.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StoppingErrorState extends ForwardingCallback {
    public final Throwable cause;
    public final StartingState owner;

    public StoppingErrorState(StartingState state, Throwable th) {
        this.owner = state;
        this.cause = th;
    }

    @Override
    public final void onComplete2() {
        this.owner.callback.onError(this.cause);
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        super.onError(th);
        Logger4.Forest forest = Logger4.FOREST;
        // The tag is set right before logging, so this message is filed under StartingState's tag.
        forest.setTag(StartingState.TAG);
        forest.error(th, "StoppingState error");
    }
}
