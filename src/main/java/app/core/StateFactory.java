package app.core;

import javax.inject.Provider;

class StateFactory implements Provider {

    public final AppComponents.SessionComponent component;

    public StateFactory(AppComponents.SessionComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Builds a new state on every call from the session's appComponent and self fields;
        // nothing is cached.
        AppComponents.SessionComponent session;
        return new AppComponents.ViewModelState((session = this.component).appComponent, session.self);
    }
}
