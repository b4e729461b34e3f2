/*
 * Dagger factory whose get throws a NullPointerException on every call.
 */
package app.core;

public final class NullProvider6 implements dagger.internal.Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
