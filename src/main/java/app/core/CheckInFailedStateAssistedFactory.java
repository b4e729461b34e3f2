package app.core;

/** The CheckingOutState.Factory the component hands out: each call builds a new CheckingOutState through CheckInFailedStateFactory. */
public final class CheckInFailedStateAssistedFactory implements CheckingOutState.Factory {
    private final CheckInFailedStateFactory delegateFactory;

    public CheckInFailedStateAssistedFactory(CheckInFailedStateFactory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public CheckingOutState create(CompletionListener callback, CheckInInformation checkInInformation, ActionName actionName, boolean isCheckInAfter) {
        return delegateFactory.get(callback, checkInInformation, actionName, isCheckInAfter);
    }
}
