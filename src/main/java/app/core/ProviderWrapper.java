/*
 * Provider that, on each get, builds a new SessionPair from the session component's appComponent
 * and self2 fields. Nothing is cached, so every call yields a new pair.
 */
package app.core;

import javax.inject.Provider;

class ProviderWrapper implements Provider {

    public final ComponentGraph.SessionComponent source;

    public ProviderWrapper(ComponentGraph.SessionComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final ComponentGraph.SessionComponent sessionComponent = this.source;
        final ComponentGraph.SessionPair sessionPair = new ComponentGraph.SessionPair(sessionComponent.appComponent, sessionComponent.self2);
        return sessionPair;
    }
}
