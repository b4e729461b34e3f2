/*
 * Builds a new AppComponents.ClientConfig on every get call, from the appComponent and
 * sessionComponent fields held by the wrapped session component.
 */
package app.core;

import javax.inject.Provider;

class ClientConfigProvider implements Provider {
    public final AppComponents.SessionComponent handle;

    public ClientConfigProvider(AppComponents.SessionComponent sessionComponent) {
        this.handle = sessionComponent;
    }

    @Override
    public final Object get() {
        return new AppComponents.ClientConfig(this.handle.appComponent, this.handle.sessionComponent);
    }
}
