/*
 * Provider that builds a new RecordSummarySubcomponent on every get from the session component's
 * appComponent and self2, so two calls never return the same instance.
 */
package app.core;

import javax.inject.Provider;

class RecordSummaryProvider implements Provider {
    public final AppComponents.SessionComponent source;

    public RecordSummaryProvider(AppComponents.SessionComponent sessionComponent) {
        this.source = sessionComponent;
    }

    @Override
    public final Object get() {
        AppComponents.SessionComponent sessionComponent = this.source;
        return new AppComponents.RecordSummarySubcomponent(sessionComponent.appComponent, sessionComponent.self2);
    }
}
