package app.core;

import de.rendavia.cibo.receiver.CheckinTimeoutReceiver;

/**
 * Has no state or methods of its own. It only groups the nested listener interfaces.
 */
public abstract class CheckinTimeoutListeners {

    public interface Listener extends oh<CheckinTimeoutReceiver> {

        interface Handler2 extends oh.b<CheckinTimeoutReceiver> {
        }
    }
}
