/*
 * Supplies three coroutine dispatchers through named getters.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public interface ServiceLocator2 {
    CoroutineDispatcher getClock();

    CoroutineDispatcher getTicketApi();

    CoroutineDispatcher getTicketStorage();
}
