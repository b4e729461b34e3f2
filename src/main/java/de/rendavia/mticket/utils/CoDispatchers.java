/*
 * Exposes the default, IO and main coroutine dispatchers behind one interface.
 */
package de.rendavia.mticket.utils;

import kotlinx.coroutines.CoroutineDispatcher;

public interface CoDispatchers {
    CoroutineDispatcher getDefault();

    CoroutineDispatcher getIo();

    CoroutineDispatcher getMain();
}
