package com.siemens.mobility.sensor.sensors.activity.manager;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent;
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration;
import com.siemens.mobility.sensor.maintenance.DefaultCleanUpStrategy;
import com.siemens.mobility.sensor.sensors.ManagerConfiguration;
import com.siemens.mobility.sensor.sensors.ManagerConfigurationDefaults;

import java.util.concurrent.TimeUnit;

/**
 * Specifies a configuration for the {@link com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManager}.
 *
 */
public interface ActivityRecognitionManagerConfiguration extends ManagerConfiguration {

    /**
     * Configuration with an activity recognition interval of five seconds.
     * <p>
     * All settings are documented in {@link ActivityRecognitionManagerConfiguration}.
     */
    final class High implements ActivityRecognitionManagerConfiguration {

        /**
         * TimeUnit.SECONDS.toMillis(5) gives 5000 ms.
         */
        @Override
        public long getActivityRecognitionIntervalInMillis() {
            return TimeUnit.SECONDS.toMillis(5);
        }

        @Override
        public CleanUpStrategyConfiguration getCleanUpStrategy() {
            // Uses the same ACTIVITY cleanup default as any other configuration of this interface.
            return DefaultImpls.getCleanUpStrategy(this);
        }

        @Override
        public boolean persistSensorValuesEnabled() {
            return ManagerConfigurationDefaults.$default$persistSensorValuesEnabled(this);
        }
    }

    final class DefaultImpls {

        /**
         * The self parameter is unused. Every call builds a new DefaultCleanUpStrategy for the
         * ACTIVITY component.
         */
        public static CleanUpStrategyConfiguration getCleanUpStrategy(@SuppressWarnings("unused") ActivityRecognitionManagerConfiguration self) {
            return new DefaultCleanUpStrategy(CleanUpStrategyComponent.ACTIVITY).getCleanUpStrategy();
        }
    }

    /**
     * The interval between activity recognition calls in milliseconds.
     *
     * @return interval in milliseconds
     */
    long getActivityRecognitionIntervalInMillis();

    /**
     * Redeclared so that implementations must return a CleanUpStrategyConfiguration.
     */
    @Override
    CleanUpStrategyConfiguration getCleanUpStrategy();

}
