package com.siemens.mobility.sensor.maintenance

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

/**
 * Configures how long (persisted) data shall be hold until it should be removed from its storage
 *
 * @param component type of storage which should be cleaned up
 * @param interval value of time unit how often a clean-up should be running
 * @param timeUnit unit of interval when clean-up should performed
 */
@Keep
data class CleanUpStrategyConfiguration(
    val component: CleanUpStrategyComponent,
    val interval: Long,
    val timeUnit: TimeUnit
)
