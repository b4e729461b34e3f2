package com.siemens.mobility.sensor.maintenance

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

/**
 * Kept by name so code shrinking neither removes nor renames it.
 */
@Keep
open class DefaultCleanUpStrategy(
    private val component: CleanUpStrategyComponent
) : CleanUpStrategy {

    /**
     * Each access builds a new configuration: rows are deleted once older than one day.
     */
    override val cleanUpStrategy: CleanUpStrategyConfiguration
        // every component has
        // the same default config w/ 1 day intervall
        get() = CleanUpStrategyConfiguration(component, 1, TimeUnit.DAYS)
}
