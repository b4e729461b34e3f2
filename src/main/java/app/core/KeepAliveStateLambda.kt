package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class KeepAliveStateLambda(
    val issueFlag: FlagHolder,
    val collector: ProducerScope<DashboardIssue>,
    val stateMapper: XiXoKeepAliveServiceStateMonitoringService,
) {
    // An error is raised after ten seconds in the active state; a later inactive state
    // reports a warning and clears it to OK three seconds after.
    suspend operator fun invoke(active: Boolean) {
        when {
            active -> {
                delay(10000L)
                // Set before sending, so a cancel during send still leaves recovery pending.
                issueFlag.value = true
                collector.send(stateMapper.create(EventStatus.ERROR))
            }
            // Inactive with no error pending sends nothing.
            issueFlag.value -> {
                collector.send(stateMapper.create(EventStatus.WARNING))
                delay(3000L)
                // A cancel during the three-second wait leaves the flag set.
                issueFlag.value = false
                collector.send(stateMapper.create(EventStatus.OK))
            }
        }
    }
}
