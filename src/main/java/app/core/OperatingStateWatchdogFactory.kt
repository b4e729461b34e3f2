/*
 * Factory for OperatingStateContext. Each get() resolves the scope, watchdog interval, monitor,
 * clock, configuration and event logger, then passes them to the constructor in that order.
 */
package app.core

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

class OperatingStateWatchdogFactory(
    private val scopeProvider: Provider<CoroutineScope>,
    private val watchdogIntervalProvider: Provider<Duration>,
    private val operatingStateMonitorProvider: Provider<OperatingStateMonitor>,
    private val timeProviderProvider: Provider<TimeProvider>,
    private val configProvider: Provider<out AppConfig>,
    private val xiXoEventLoggerProvider: Provider<out EventLogger>,
) : Factory<OperatingStateContext> {
    /**
     * Every call yields a separate context with its own job. start() on one context does not
     * cancel the watchdog of another, so a caller that wants a single watchdog must keep one
     * instance.
     */
    override fun get(): OperatingStateContext = OperatingStateContext(
        scopeProvider.get(),
        watchdogIntervalProvider.get(),
        operatingStateMonitorProvider.get(),
        timeProviderProvider.get(),
        configProvider.get(),
        xiXoEventLoggerProvider.get(),
    )
}
