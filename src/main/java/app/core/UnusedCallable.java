/*
 * Callable whose call and finalize both throw a NullPointerException via throw null instead of
 * returning.
 */
package app.core;

import java.util.concurrent.Callable;

class UnusedCallable implements Callable
{
    @Override
    public final Object call()
    {
        throw null;
    }
    
    @Override
    public final void finalize()
    {
        throw null;
    }
}
