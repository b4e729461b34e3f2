/*
 * Provider that builds a new SessionHandle on every get, using the app and session components of
 * the SessionComponent it wraps.
 */
package app.core;

import javax.inject.Provider;

class HandleProvider implements Provider {
    public final AppComponents.SessionComponent handle;

    public HandleProvider(AppComponents.SessionComponent handle) {
        this.handle = handle;
    }

    @Override
    public final Object get() {
        return new AppComponents.SessionHandle(handle.appComponent, handle.sessionComponent);
    }
}
