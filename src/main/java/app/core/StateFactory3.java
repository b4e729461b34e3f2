/*
 * Provider that builds a new ViewModelFactory from the session component's view model providers on
 * every get call, so instances are never shared.
 */
package app.core;

import javax.inject.Provider;

class StateFactory3 implements Provider {
    public final AppComponents.SessionComponent holder;

    public StateFactory3(AppComponents.SessionComponent sessionComponent) {
        this.holder = sessionComponent;
    }

    @Override
    public final Object get() {
        AppComponents.SessionComponent holder = this.holder;
        return new ViewModelFactory(AppComponents.SessionComponent.viewModelProviders(holder));
    }
}
