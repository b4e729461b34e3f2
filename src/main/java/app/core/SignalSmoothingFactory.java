/*
 * Dagger factory with no inputs. The factory itself is a singleton created through a holder class,
 * and each get() returns the single shared PlaceholderHolder2 instance.
 */
package app.core;

import dagger.internal.Factory;

public final class SignalSmoothingFactory implements Factory<PlaceholderHolder2> {
    @Override
    public PlaceholderHolder2 get() {
        return newInstance();
    }

    public static SignalSmoothingFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PlaceholderHolder2 newInstance() {
        return PlaceholderHolder2.INSTANCE;
    }

    private static final class InstanceHolder {
        static final SignalSmoothingFactory INSTANCE = new SignalSmoothingFactory();
    }
}
