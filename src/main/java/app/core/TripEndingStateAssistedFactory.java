package app.core;

/**
 * The StoppingState.StoppingStateFactory the state machine uses: builds each trip ending state
 * from the providers of TripEndingStateFactory and the caller's two values.
 */
public final class TripEndingStateAssistedFactory implements StoppingState.StoppingStateFactory {
    public final TripEndingStateFactory delegateFactory;

    public TripEndingStateAssistedFactory(TripEndingStateFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public StoppingState create(CompletionListener callback, boolean allowed) {
        return this.delegateFactory.get(callback, allowed);
    }
}
