/*
 * Provider that builds a new AppComponents.SessionScope on every get call, from the source
 * component's appComponent and self2 fields.
 */
package app.core;

import javax.inject.Provider;

class ProviderFactory12 implements Provider {
    public final AppComponents.SessionComponent source;

    public ProviderFactory12(AppComponents.SessionComponent sessionComponent) {
        this.source = sessionComponent;
    }

    @Override
    public Object get() {
        return new AppComponents.SessionScope(source.appComponent, source.self2);
    }
}
