/*
 * Maps a CoDispatchersImpl to the CoDispatchers interface it implements, as a module method.
 */
package de.rendavia.mticket.utils;

public interface CoDispatchersModule {
    CoDispatchers coDispatchers(CoDispatchersImpl coDispatchersImpl);
}
