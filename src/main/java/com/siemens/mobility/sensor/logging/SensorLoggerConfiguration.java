/*
 * Configures the sensor logger: whether sensor values are persisted and how its stored log data is
 * cleaned up. Default answers both by calling static helpers, and DefaultImpls supplies a fixed
 * seven-day strategy for the SENSOR_LOGGER component.
 */
package com.siemens.mobility.sensor.logging;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent;
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration;
import com.siemens.mobility.sensor.sensors.ManagerConfiguration;
import com.siemens.mobility.sensor.sensors.ManagerConfigurationDefaults;

import java.util.concurrent.TimeUnit;

public interface SensorLoggerConfiguration extends ManagerConfiguration {

    /**
     * {@inheritDoc}
     */
    @Override
    boolean persistSensorValuesEnabled();

    /**
     * {@inheritDoc}
     */
    @Override
    CleanUpStrategyConfiguration getCleanUpStrategy();

    /**
     * Holds no state, so every instance answers the same way. Both answers come from static
     * helpers.
     */
    final class Default implements SensorLoggerConfiguration {
        @Override
        public CleanUpStrategyConfiguration getCleanUpStrategy() {
            return SensorLoggerConfiguration.DefaultImpls.getCleanUpStrategy(this);
        }

        @Override
        public boolean persistSensorValuesEnabled() {
            // Delegates to the default implementation of ManagerConfiguration
            return ManagerConfigurationDefaults.$default$persistSensorValuesEnabled(this);
        }
    }

    /**
     * getCleanUpStrategy ignores its argument, so every configuration gets an equal strategy.
     */
    final class DefaultImpls {
        public static CleanUpStrategyConfiguration getCleanUpStrategy(SensorLoggerConfiguration configuration) {
            // Each call builds a new instance tagged SENSOR_LOGGER with 7 and TimeUnit.DAYS.
            return new CleanUpStrategyConfiguration(CleanUpStrategyComponent.SENSOR_LOGGER, 7L, TimeUnit.DAYS);
        }
    }
}
