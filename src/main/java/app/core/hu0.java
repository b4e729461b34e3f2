package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * a() takes a continuation and may suspend; next() returns an element of type E.
 */
public interface hu0<E>
{
    Object a(final ContinuationImpl continuation);
    
    E next();
}
