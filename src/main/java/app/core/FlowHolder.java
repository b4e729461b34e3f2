/*
 * Holds a provider of PageInfoProvider instances, stored as given.
 */
package app.core;

import javax.inject.Provider;

public final class FlowHolder {
    public final Provider<PageInfoProvider> flow;

    public FlowHolder(Provider binder) {
        this.flow = binder;
    }
}
