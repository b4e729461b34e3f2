/*
 * A suspend function object that logs each watchdog result at INFO level through the location
 * service's event logger.
 */
package app.core

import de.rendavia.xixo.sdk.internal.common.WatchdogResult

internal class GmsMonitorCoroutine(
    private val service: GmsLocationService,
) : suspend (WatchdogResult) -> Unit {

    override suspend fun invoke(result: WatchdogResult) {
        service.eventLogger.log(LogLevel.INFO, "GmsLocationService", "location: $result")
    }
}
