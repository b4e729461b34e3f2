/*
 * A Provider whose get always throws NullPointerException through throw null.
 */
package app.core;

import javax.inject.Provider;

public final class ThrowingProvider implements Provider
{
    @Override
    public final Object get() {
        throw null;
    }
}
