/*
 * Kotlin one-argument function used as an error callback during activation. An ActivationException
 * is wrapped in an ActivationEvent carrying the callback and the error, and the owner's state
 * context is switched to a state built from that event, so the state machine handles it instead of
 * the caller. Any other throwable goes straight to the callback's onError, and Unit is always
 * returned.
 */
package app.core;

import kotlin.Unit;

import de.rendavia.xixo.sdk.exceptions.ActivationException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ActivationErrorHandler extends Lambda implements Function1 {
    public final CompletionListener callback;
    public final ActivationOwner owner;

    public ActivationErrorHandler(final ActivationOwner owner, final ResultCallback7 callback) {
        super(1);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        final Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (throwable instanceof ActivationException) {
            CheckOutStateContext stateContaxt = this.owner.stateContext;
            StateMachineFactory checkedinStateFactory = stateContaxt.stateFactory;
            ActivationEvent event = new ActivationEvent(this.callback, throwable);
            checkedinStateFactory.getClass();
            AbstractState state = checkedinStateFactory.activationStateFactory.create(event, true);
            stateContaxt.setState(state);
        } else {
            this.callback.onError(throwable);
        }
        return Unit.INSTANCE;
    }
}
