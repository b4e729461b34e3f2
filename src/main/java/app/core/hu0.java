package app.core;

/**
 * a() takes a continuation and may suspend; next() returns an element of type E.
 */
public interface hu0<E>
{
    Object a(final lo1 continuation);
    
    E next();
}
