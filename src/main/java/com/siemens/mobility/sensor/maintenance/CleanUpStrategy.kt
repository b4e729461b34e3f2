package com.siemens.mobility.sensor.maintenance

import androidx.annotation.Keep

/**
 * CleanUpStrategy is responsible for providing a [CleanUpStrategyConfiguration].
 */
@Keep
interface CleanUpStrategy {

    /**
     * Returns the [CleanUpStrategyConfiguration]
     */
    val cleanUpStrategy: CleanUpStrategyConfiguration
}
