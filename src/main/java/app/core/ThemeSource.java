/*
 * Implements CoDispatchers with the standard kotlinx.coroutines dispatchers: Main for UI work, IO
 * for blocking calls and Default for CPU-bound work.
 */
package app.core;
import de.rendavia.mticket.utils.CoDispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ThemeSource implements CoDispatchers {
    @Override
    public final MainCoroutineDispatcher getMain() {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return Dispatchers.getMain();
    }

    @Override
    public final CoroutineDispatcher getIo() {
        // Dispatchers.IO shares threads with Default but allows more tasks to block at once.
        return Dispatchers.getIO();
    }

    @Override
    public final CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }
}
