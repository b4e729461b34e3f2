/*
 * A Dagger factory that wraps the Context its provider returns at each get() in a new
 * ConnectivityObserver.
 */
package app.core;

import javax.inject.Provider;

public final class ConnectivityObserverFactory implements dagger.internal.Factory<ConnectivityObserver> {
    private final Provider<android.content.Context> contextProvider;

    /**
     * A raw Provider is accepted, so its element type goes unchecked here; a provider of anything
     * other than a Context fails with ClassCastException when get() runs.
     */
    public ConnectivityObserverFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityObserver get() {
        return newInstance(contextProvider.get());
    }

    public static ConnectivityObserverFactory create(Provider contextProvider) {
        return new ConnectivityObserverFactory(contextProvider);
    }

    public static ConnectivityObserver newInstance(android.content.Context context) {
        return new ConnectivityObserver(context);
    }
}
