package app.core;

import de.rendavia.cibo.receiver.ContinueJourneyActionReceiver;

public abstract class ContinueJourneyReceivers {

    /**
     * Both interfaces fix the type argument to ContinueJourneyActionReceiver and add no members.
     */
    public interface ContinueJourneyReceiverHolder extends oh<ContinueJourneyActionReceiver> {

        interface ContinueJourneyReceiverSubHolderBuilder extends oh.b<ContinueJourneyActionReceiver> {
        }

    }
}
