/*
 * Provides a new AppComponents.ProviderModule on each get(), built from the session component's
 * appComponent and self2 fields.
 */
package app.core;

import javax.inject.Provider;

class ProviderFactory19 implements Provider {
    public final AppComponents.SessionComponent session;

    public ProviderFactory19(AppComponents.SessionComponent sessionComponent) {
        this.session = sessionComponent;
    }

    @Override
    public final Object get() {
        AppComponents.SessionComponent sessionComponent = this.session;
        return new AppComponents.ProviderModule(sessionComponent.appComponent, sessionComponent.self2);
    }
}
