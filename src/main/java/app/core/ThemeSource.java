package app.core;
import de.rendavia.mticket.utils.CoDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Supplies the coroutine dispatchers for CoDispatchers; ticket API work goes to the main
 * dispatcher.
 */
public final class ThemeSource implements CoDispatchers {
    @Override
    public final MainCoroutineDispatcher getTicketApi() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.a;
        return MainDispatcher.dispatcher;
    }

    @Override
    public final CoroutineDispatcher2 getTicketStorage() {
        return Dispatchers.c;
    }

    @Override
    public final CoroutineDispatcher getClock() {
        return Dispatchers.a;
    }
}
