package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that runs a stop area update.
 */
internal class StopAreaUpdateCoroutine(
    private val updater: StopAreaUpdater
) : suspend (CoroutineScope) -> Unit {
    /**
     * Failures from update propagate to whoever launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        updater.update()
    }
}
