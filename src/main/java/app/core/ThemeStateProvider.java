/*
 * A provider singleton held in a lazily loaded holder class. Each get reads the holder's current
 * field again instead of caching it, and Dagger's not-null check rejects a null state with an
 * exception.
 */
package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every get returns the current ThemeStateHolder state.
 */
public final class ThemeStateProvider implements Provider {

    public static final class InstanceHolder {
        public static final ThemeStateProvider INSTANCE = new ThemeStateProvider();
    }

    public static ThemeStateProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        ThemeStateHolder.INSTANCE.getClass();
        ThemeState themeState = ThemeStateHolder.current;
        Preconditions.checkNotNullFromProvides(themeState);
        return themeState;
    }
}
