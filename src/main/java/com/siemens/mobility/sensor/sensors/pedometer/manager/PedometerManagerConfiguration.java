package com.siemens.mobility.sensor.sensors.pedometer.manager;

import androidx.annotation.Keep;

import com.siemens.mobility.sensor.maintenance.CleanUpStrategyComponent;
import com.siemens.mobility.sensor.maintenance.CleanUpStrategyConfiguration;
import com.siemens.mobility.sensor.maintenance.DefaultCleanUpStrategy;
import com.siemens.mobility.sensor.sensors.ManagerConfiguration;

@Keep
public interface PedometerManagerConfiguration extends ManagerConfiguration {

  /**
   * Provides a configuration specifying the usage and parameters of clean up strategy being applied
   * within the manager's lifecycle.
   * @return Configuration describing clean up strategy.
   */
  @Override
  CleanUpStrategyConfiguration getCleanUpStrategy();

  /**
   * Default configuration that takes its clean-up strategy from DefaultImpls, so it matches any
   * other configuration that delegates there.
   */
  public final class Default implements PedometerManagerConfiguration {

    @Override
    public CleanUpStrategyConfiguration getCleanUpStrategy() {
      return DefaultImpls.getCleanUpStrategy(this);
    }
  }

  /*
   * Default implementations shared by pedometer manager configurations.
   */
  final class DefaultImpls {

    /**
     * The configuration argument is ignored. Every call builds a new DefaultCleanUpStrategy for
     * the PEDOMETER component and returns its strategy.
     */
    public static CleanUpStrategyConfiguration getCleanUpStrategy(PedometerManagerConfiguration configuration) {
      return new DefaultCleanUpStrategy(CleanUpStrategyComponent.PEDOMETER).getCleanUpStrategy();
    }
  }
}
