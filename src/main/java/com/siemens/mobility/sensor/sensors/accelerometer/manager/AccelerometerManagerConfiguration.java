/*
 * Declares the accelerometer manager's configuration, which adds no settings of its own but
 * redeclares the clean-up strategy. DefaultImpls supplies the fallback strategy, built by
 * DefaultCleanUpStrategy for the ACCELEROMETER component. Default answers both methods by
 * delegating to the shared fallbacks.
 */
package com.siemens.mobility.sensor.sensors.accelerometer.manager;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent;
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration;
import com.siemens.mobility.sensor.maintenance.DefaultCleanUpStrategy;
import com.siemens.mobility.sensor.sensors.ManagerConfiguration;
import com.siemens.mobility.sensor.sensors.ManagerConfigurationDefaults;

/**
 * Specifies a configuration for the {@link com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManager}.
 *
 */
public interface AccelerometerManagerConfiguration extends ManagerConfiguration {

    @Override
    CleanUpStrategyConfiguration getCleanUpStrategy();

    final class DefaultImpls {

        public static CleanUpStrategyConfiguration getCleanUpStrategy(@SuppressWarnings("unused") AccelerometerManagerConfiguration self) {
            // Each call builds a new DefaultCleanUpStrategy and returns its strategy; the self
            // argument is never read.
            return new DefaultCleanUpStrategy(CleanUpStrategyComponent.ACCELEROMETER).getCleanUpStrategy();
        }
    }

    /**
     * This object can be used to obtain an instance of {@link AccelerometerManagerConfiguration} with default values.
     */
    final class Default implements AccelerometerManagerConfiguration {

        @Override
        public CleanUpStrategyConfiguration getCleanUpStrategy() {
            return DefaultImpls.getCleanUpStrategy(this);
        }

        @Override
        public boolean persistSensorValuesEnabled() {
            // The persistence flag comes from the default shared by ManagerConfiguration types,
            // not from a value specific to accelerometers.
            return ManagerConfigurationDefaults.$default$persistSensorValuesEnabled(this);
        }
    }
}
