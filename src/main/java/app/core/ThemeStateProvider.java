package app.core;

/**
 * Every get returns the same ThemeState.INSTANCE.
 */
public final class ThemeStateProvider implements Provider2 {

    public static final class InstanceHolder {
        public static final ThemeStateProvider INSTANCE = new ThemeStateProvider();
    }

    public static ThemeStateProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        // Reading ThemeStateHolder.INSTANCE makes sure that class is initialised before the state
        // is returned.
        ThemeStateHolder.INSTANCE.getClass();
        ThemeState themeState = ThemeState.INSTANCE;
        WalletObjectsImpl.checkNonNullProvides(themeState);
        return themeState;
    }
}
