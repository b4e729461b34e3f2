package app.core

/**
 * Scrolls the lazy layout to the requested item index.
 */
class ScrollToIndexContinuation(
    private val state: x35,
    private val index: Int
) {
    /**
     * No bounds check is done on index here.
     */
    suspend fun invokeSuspend() {
        state.c(index)
    }
}
