/*
 * Provider whose get() always throws NullPointerException, as throw null does.
 */
package app.core;

import javax.inject.Provider;

public final class ThrowingSupplier3
        implements Provider
{
    @Override
    public final Object get()
    {
        throw null;
    }
}
