/*
 * Provider that builds a new SessionModule on every get call, passing it the session component's
 * appComponent and self2.
 */
package app.core;

import javax.inject.Provider;

class HolderProvider2 implements Provider {
    public final AppComponents.SessionComponent sessionComponent;

    public HolderProvider2(AppComponents.SessionComponent sessionComponent) {
        this.sessionComponent = sessionComponent;
    }

    @Override
    public final Object get() {
        return new AppComponents.SessionModule(this.sessionComponent.appComponent, this.sessionComponent.self2);
    }
}
