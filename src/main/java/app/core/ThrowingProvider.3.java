package app.core;

import javax.inject.Provider;

/**
 * Provider that must never be queried; {@link #get()} always fails.
 */
public final class ThrowingProvider implements Provider {

    @Override
    public final Object get() {
        // throw null raises a NullPointerException on every call.
        throw null;
    }

}
