/*
 * Declares a Dagger Android injector for CheckinTimeoutReceiver and a nested factory interface
 * that creates it.
 */
package app.core;

import de.rendavia.cibo.receiver.CheckinTimeoutReceiver;

public abstract class CheckinTimeoutListeners {

    public interface Listener extends dagger.android.AndroidInjector<CheckinTimeoutReceiver> {

        interface Handler2 extends dagger.android.AndroidInjector.Factory<CheckinTimeoutReceiver> {
        }
    }
}
