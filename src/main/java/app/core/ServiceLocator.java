package app.core;

import android.content.Context;

import de.rendavia.mticket.di.core.ComponentLocator;

/**
 * Static lookup of the shop's AppComponent, through the provider registered with ComponentLocator
 * (the component MobileShopInitializer builds).
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    /**
     * Throws IllegalStateException if no AppComponent provider is registered yet.
     */
    public static AppComponent get(Context context) {
        return ComponentLocator.INSTANCE.getComponent(context, AppComponent.class);
    }
}
