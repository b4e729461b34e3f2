/*
 * Dagger Android declarations for GenericHostActivity: Host is its member injector, and the nested
 * HostCallback is the factory Dagger uses to build that injector.
 */
package app.core;

import de.rendavia.cibo.hostactivity.GenericHostActivity;

public abstract class HostActivityContainer {

    public interface Host extends dagger.android.AndroidInjector<GenericHostActivity> {
        interface HostCallback extends dagger.android.AndroidInjector.Factory<GenericHostActivity> {
            // this interface intentionally left blank...
        }
    }
}
