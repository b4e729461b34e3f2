/*
 * A Provider whose get throws NullPointerException on every call.
 */
package app.core;

import javax.inject.Provider;

public final class PlaceholderProvider implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
