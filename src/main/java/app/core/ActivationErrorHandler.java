package app.core;

import de.rendavia.xixo.sdk.exceptions.ActivationException;

final class ActivationErrorHandler extends i05 implements pm3 {
    public final CompletionListener callback;
    public final ActivationOwner owner;

    public ActivationErrorHandler(final ActivationOwner owner, final ResultCallback7 callback) {
        super(1);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object L(Object obj) {
        final Throwable throwable = (Throwable) obj;
        vi4.f(throwable, "throwable");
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
        return rba.a;
    }
}
