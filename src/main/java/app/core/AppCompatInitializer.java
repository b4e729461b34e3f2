/*
 * Prepares the host's AppCompat delegate when the initializer hook runs.
 */
package app.core;

import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatInitializer implements Initializer {
    public final NavigationHost host;

    public AppCompatInitializer(NavigationHost host) {
        this.host = host;
    }

    @Override
    public final void initAppCompat() {
        AppCompatDelegate delegate = this.host.getAppLocaleDelegate();
        delegate.installViewFactory();
        // Passes the state saved under "androidx:appcompat", or null when none was saved;
        // consuming it removes it from the registry.
        delegate.onCreate(this.host.savedStateController.registry.consumeRestoredState("androidx:appcompat"));
    }
}
