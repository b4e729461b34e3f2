package app.core;

/** The TrackingState.Factory the component hands out: each call builds a new TrackingState through InitializingStateFactory. */
public final class InitializingStateAssistedFactory implements TrackingState.Factory {
    private final InitializingStateFactory delegateFactory;

    public InitializingStateAssistedFactory(InitializingStateFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public TrackingState create() {
        return delegateFactory.get();
    }
}
