package de.rendavia.mticket.utils;

import eos.Dispatchers;
import eos.Dispatcher;
import eos.MainDispatcher;

public final class CoDispatchersImpl implements CoDispatchers {

    public CoDispatchersImpl() {
    }

    @Override
    public Dispatcher getDefault() {
        return Dispatchers.defaultDispatcher();
    }

    @Override
    public Dispatcher getIo() {
        return Dispatchers.ioDispatcher();
    }

    /**
     * The return type narrows to MainDispatcher, which still satisfies the interface's Dispatcher.
     */
    @Override
    public MainDispatcher getMain() {
        return Dispatchers.mainDispatcher();
    }
}
