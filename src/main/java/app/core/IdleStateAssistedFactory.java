package app.core;

/** The StartedState.Factory the component hands out: each call builds a new StartedState through IdleStateFactory. */
public final class IdleStateAssistedFactory implements StartedState.Factory {
    private final IdleStateFactory delegateFactory;

    public IdleStateAssistedFactory(IdleStateFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public StartedState create(CheckInInformation checkInInformation, boolean checkInAllowed) {
        return delegateFactory.get(checkInInformation, checkInAllowed);
    }
}
