/*
 * Provider whose get never returns a value: throw null raises a NullPointerException on every
 * call.
 */
package app.core;

import javax.inject.Provider;

public final class NullSupplier6 implements Provider
{
    @Override
    public final Object get()
    {
        throw null;
    }
}
