/*
 * Dagger factory whose get throws a NullPointerException on every call.
 */
package app.core;

import dagger.internal.Factory;

public final class NotImplementedProvider implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
