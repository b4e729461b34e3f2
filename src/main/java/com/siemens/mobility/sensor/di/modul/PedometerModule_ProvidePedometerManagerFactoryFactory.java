/*
 * Builds a PedometerManagerFactory from its dependencies: the PedometerUpdateService, event buses
 * and repositories for Step, StepSequence and StepLeg values, AdvancedSharedPreferences, a
 * configuration repository typed to PedometerManagerConfiguration, and WorkManager. The
 * constructor and create() only store the module and the ten providers. get() resolves them in
 * declaration order and passes them to PedometerModule.providePedometerManagerFactory, rejecting a
 * null result. No result is cached, so each get() invokes the module method again.
 */
package com.siemens.mobility.sensor.di.modul;

import androidx.work.WorkManager;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.common.preferences.AdvancedSharedPreferences;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.Step;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepLeg;
import com.siemens.mobility.sensor.persistence.entity.sensors.pedometer.StepSequence;
import com.siemens.mobility.sensor.persistence.repository.config.SensorConfigurationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepLegRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository;
import com.siemens.mobility.sensor.sensors.pedometer.PedometerUpdateService;
import com.siemens.mobility.sensor.sensors.pedometer.manager.PedometerManagerConfiguration;
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManagerFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PedometerModule_ProvidePedometerManagerFactoryFactory implements Factory<PedometerManagerFactory> {
  private final PedometerModule module;

  private final Provider<PedometerUpdateService> pedometerUpdateServiceProvider;

  /**
   * Provider for the Step bus. It is named eventBusProvider, while the other two buses carry their
   * entity name, so go by the type argument when changing the wiring.
   */
  private final Provider<EventBus<Step>> eventBusProvider;

  private final Provider<EventBus<StepSequence>> stepSequenceEventBusProvider;

  private final Provider<EventBus<StepLeg>> stepLegEventBusProvider;

  private final Provider<StepRepository> stepRepositoryProvider;

  private final Provider<StepSequenceRepository> stepSequenceRepositoryProvider;

  private final Provider<StepLegRepository> stepLegRepositoryProvider;

  /**
   * Resolved into the eighth argument, which the static provide method receives as
   * pedometerSharedPreferences.
   */
  private final Provider<AdvancedSharedPreferences> advancedSharedPreferencesProvider;

  /**
   * Typed to PedometerManagerConfiguration, so only a repository bound for that configuration type
   * can satisfy it.
   */
  private final Provider<SensorConfigurationRepository<PedometerManagerConfiguration>> sensorConfigurationRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  public PedometerModule_ProvidePedometerManagerFactoryFactory(PedometerModule module,
      Provider<PedometerUpdateService> pedometerUpdateServiceProvider,
      Provider<EventBus<Step>> eventBusProvider,
      Provider<EventBus<StepSequence>> stepSequenceEventBusProvider,
      Provider<EventBus<StepLeg>> stepLegEventBusProvider,
      Provider<StepRepository> stepRepositoryProvider,
      Provider<StepSequenceRepository> stepSequenceRepositoryProvider,
      Provider<StepLegRepository> stepLegRepositoryProvider,
      Provider<AdvancedSharedPreferences> advancedSharedPreferencesProvider,
      Provider<SensorConfigurationRepository<PedometerManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    this.module = module;
    this.pedometerUpdateServiceProvider = pedometerUpdateServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.stepSequenceEventBusProvider = stepSequenceEventBusProvider;
    this.stepLegEventBusProvider = stepLegEventBusProvider;
    this.stepRepositoryProvider = stepRepositoryProvider;
    this.stepSequenceRepositoryProvider = stepSequenceRepositoryProvider;
    this.stepLegRepositoryProvider = stepLegRepositoryProvider;
    this.advancedSharedPreferencesProvider = advancedSharedPreferencesProvider;
    this.sensorConfigurationRepositoryProvider = sensorConfigurationRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It resolves no provider, so building this
   * factory never constructs any pedometer dependency.
   */
  public static PedometerModule_ProvidePedometerManagerFactoryFactory create(
      PedometerModule module,
      Provider<PedometerUpdateService> pedometerUpdateServiceProvider,
      Provider<EventBus<Step>> eventBusProvider,
      Provider<EventBus<StepSequence>> stepSequenceEventBusProvider,
      Provider<EventBus<StepLeg>> stepLegEventBusProvider,
      Provider<StepRepository> stepRepositoryProvider,
      Provider<StepSequenceRepository> stepSequenceRepositoryProvider,
      Provider<StepLegRepository> stepLegRepositoryProvider,
      Provider<AdvancedSharedPreferences> advancedSharedPreferencesProvider,
      Provider<SensorConfigurationRepository<PedometerManagerConfiguration>> sensorConfigurationRepositoryProvider,
      Provider<WorkManager> workManagerProvider) {
    return new PedometerModule_ProvidePedometerManagerFactoryFactory(module, pedometerUpdateServiceProvider, eventBusProvider, stepSequenceEventBusProvider, stepLegEventBusProvider, stepRepositoryProvider, stepSequenceRepositoryProvider, stepLegRepositoryProvider, advancedSharedPreferencesProvider, sensorConfigurationRepositoryProvider, workManagerProvider);
  }

  /**
   * Takes already resolved dependencies in the same order as the module method and forwards them
   * unchanged. pedometerSharedPreferences is the value that get() draws from
   * advancedSharedPreferencesProvider.
   */
  public static PedometerManagerFactory providePedometerManagerFactory(PedometerModule instance,
      PedometerUpdateService pedometerUpdateService, EventBus<Step> eventBus,
      EventBus<StepSequence> stepSequenceEventBus, EventBus<StepLeg> stepLegEventBus,
      StepRepository stepRepository, StepSequenceRepository stepSequenceRepository,
      StepLegRepository stepLegRepository, AdvancedSharedPreferences pedometerSharedPreferences,
      SensorConfigurationRepository<PedometerManagerConfiguration> sensorConfigurationRepository,
      WorkManager workManager) {
    PedometerManagerFactory factory = instance.providePedometerManagerFactory(pedometerUpdateService, eventBus, stepSequenceEventBus, stepLegEventBus, stepRepository, stepSequenceRepository, stepLegRepository, pedometerSharedPreferences, sensorConfigurationRepository, workManager);
    // A null from the module raises NullPointerException here, so a missing
    // PedometerManagerFactory surfaces at injection time rather than at its first use.
    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }

  @Override
  public PedometerManagerFactory get() {
    // All ten providers are called left to right before the module method runs. If any provider
    // throws, providePedometerManagerFactory is not invoked and nothing is returned.
    return providePedometerManagerFactory(module, pedometerUpdateServiceProvider.get(), eventBusProvider.get(), stepSequenceEventBusProvider.get(), stepLegEventBusProvider.get(), stepRepositoryProvider.get(), stepSequenceRepositoryProvider.get(), stepLegRepositoryProvider.get(), advancedSharedPreferencesProvider.get(), sensorConfigurationRepositoryProvider.get(), workManagerProvider.get());
  }
}
