package de.rendavia.mticket.utils;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoDispatchersImpl implements CoDispatchers {

    public CoDispatchersImpl() {
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }

    @Override
    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }

    /**
     * The return type narrows to MainDispatcher, which still satisfies the interface's Dispatcher.
     */
    @Override
    public MainCoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }
}
