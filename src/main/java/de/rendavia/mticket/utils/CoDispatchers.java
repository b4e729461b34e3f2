package de.rendavia.mticket.utils;

import eos.Dispatcher;

/**
 * Supplies the default, IO and main dispatchers behind one injectable interface.
 */
public interface CoDispatchers {
    Dispatcher getDefault();

    Dispatcher getIo();

    Dispatcher getMain();
}
