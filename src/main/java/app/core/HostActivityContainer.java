package app.core;

import de.rendavia.cibo.hostactivity.GenericHostActivity;

public abstract class HostActivityContainer {

    /**
     * Injector for GenericHostActivity; HostCallback is the factory that creates it.
     */
    public interface Host extends Injector<GenericHostActivity> {
        interface HostCallback extends Injector.Factory<GenericHostActivity> {
            // this interface intentionally left blank...
        }
    }
}
