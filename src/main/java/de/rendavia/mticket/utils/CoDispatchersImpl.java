package de.rendavia.mticket.utils;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoDispatchersImpl implements CoDispatchers, app.core.ServiceLocator2 {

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

    /**
     * ServiceLocator2 names the same dispatchers: clock the default one, ticketStorage the IO one
     * and ticketApi the main one, to which results are handed back.
     */
    @Override
    public CoroutineDispatcher getClock() {
        return getDefault();
    }

    @Override
    public CoroutineDispatcher getTicketStorage() {
        return getIo();
    }

    @Override
    public CoroutineDispatcher getTicketApi() {
        return getMain();
    }
}
