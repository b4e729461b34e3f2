package app.core;

/** The CheckInStateMachine.Factory the component hands out: each call builds a new CheckInStateMachine through CheckInPendingStateFactory. */
public final class CheckInPendingStateAssistedFactory implements CheckInStateMachine.Factory {
    private final CheckInPendingStateFactory delegateFactory;

    public CheckInPendingStateAssistedFactory(CheckInPendingStateFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public CheckInStateMachine create(CiBoCheckInParameters checkInParameters, boolean z, CheckInCallback checkInCallback) {
        return delegateFactory.get(checkInParameters, z, checkInCallback);
    }
}
