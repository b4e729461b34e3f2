/*
 * Orientation manager configuration whose only behaviour is a default clean-up strategy built for
 * the ORIENTATION component, created anew on each call. The nested Default class has an empty body
 * and so relies entirely on the interface defaults.
 */
package com.siemens.mobility.sensor.sensors.orientation.manager;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent;
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration;
import com.siemens.mobility.sensor.maintenance.DefaultCleanUpStrategy;
import com.siemens.mobility.sensor.sensors.ManagerConfiguration;

public interface OrientationManagerConfiguration extends ManagerConfiguration {
    final class Default implements OrientationManagerConfiguration {
    }

    @Override
    default CleanUpStrategyConfiguration getCleanUpStrategy() {
        return new DefaultCleanUpStrategy(CleanUpStrategyComponent.ORIENTATION).getCleanUpStrategy();
    }
}
