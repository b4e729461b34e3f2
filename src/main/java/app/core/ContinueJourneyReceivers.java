/*
 * Groups Dagger Android injection types for ContinueJourneyActionReceiver: an AndroidInjector for
 * it and a nested factory interface that creates that injector.
 */
package app.core;

import de.rendavia.cibo.receiver.ContinueJourneyActionReceiver;

public abstract class ContinueJourneyReceivers {

    public interface ContinueJourneyReceiverHolder extends dagger.android.AndroidInjector<ContinueJourneyActionReceiver> {

        interface ContinueJourneyReceiverSubHolderBuilder extends dagger.android.AndroidInjector.Factory<ContinueJourneyActionReceiver> {
        }

    }
}
