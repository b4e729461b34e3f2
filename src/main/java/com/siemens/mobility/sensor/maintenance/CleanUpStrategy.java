package com.siemens.mobility.sensor.maintenance;

import androidx.annotation.Keep;

/**
 * CleanUpStrategy is responsible for providing a {@link CleanUpStrategyConfiguration}.
 */
@Keep
public interface CleanUpStrategy {

    /**
     * Returns the {@link CleanUpStrategyConfiguration}
     *
     * @return CleanUpStrategyConfiguration
     */
    CleanUpStrategyConfiguration getCleanUpStrategy();
}
