/*
 * Supplies a StateShifter to Dagger by passing an ActivityRepository from its provider to
 * TrackerModule.provideStateShifter. The provider is only read in get(), and the static
 * provideStateShifter does the module call plus the null check, so it can also be used directly
 * with an existing repository.
 */
package com.siemens.mobility.sensor.di.modul;

import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository;
import com.siemens.mobility.sensor.tracker.helper.StateShifter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerModule_ProvideStateShifterFactory implements Factory<StateShifter> {
  private final TrackerModule module;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  public TrackerModule_ProvideStateShifterFactory(TrackerModule module,
      Provider<ActivityRepository> activityRepositoryProvider) {
    this.module = module;
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  public static TrackerModule_ProvideStateShifterFactory create(TrackerModule module,
      Provider<ActivityRepository> activityRepositoryProvider) {
    return new TrackerModule_ProvideStateShifterFactory(module, activityRepositoryProvider);
  }

  public static StateShifter provideStateShifter(TrackerModule instance,
      ActivityRepository activityRepository) {
    StateShifter shifter = instance.provideStateShifter(activityRepository);
    // A null shifter from the module surfaces as a NullPointerException at this point.
    dagger.internal.Preconditions.checkNotNullFromProvides(shifter);
    return shifter;
  }

  @Override
  public StateShifter get() {
    // No shifter is retained here; each get() fetches the repository and calls the module again.
    return provideStateShifter(module, activityRepositoryProvider.get());
  }
}
