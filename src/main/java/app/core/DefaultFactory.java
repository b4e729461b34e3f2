package app.core;

import javax.inject.Provider;

public final class DefaultFactory implements Provider {
    public static final class Holder {
        // Creates a factory instance when the holder class is loaded.
        static {
            new DefaultFactory();
        }
    }

    /**
     * Returns a new DefaultValue on every call.
     */
    @Override
    public final Object get() {
        return new DefaultValue();
    }
}
