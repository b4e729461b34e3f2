/*
 * Fills the activityEventBus field of an ActivityRecognitionUpdatesBroadcastReceiver under
 * Dagger's MembersInjector contract. The constructor, or create, keeps a Provider. Each
 * injectMembers call asks that Provider for an EventBus and passes it to the static
 * injectActivityEventBus, which writes the field directly.
 */
package com.siemens.mobility.sensor.sensors.activity;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Activity;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivityRecognitionUpdatesBroadcastReceiver_MembersInjector implements MembersInjector<ActivityRecognitionUpdatesBroadcastReceiver> {
  private final Provider<EventBus<Activity>> activityEventBusProvider;

  public ActivityRecognitionUpdatesBroadcastReceiver_MembersInjector(
      Provider<EventBus<Activity>> activityEventBusProvider) {
    this.activityEventBusProvider = activityEventBusProvider;
  }

  public static MembersInjector<ActivityRecognitionUpdatesBroadcastReceiver> create(
      Provider<EventBus<Activity>> activityEventBusProvider) {
    return new ActivityRecognitionUpdatesBroadcastReceiver_MembersInjector(activityEventBusProvider);
  }

  @Override
  public void injectMembers(ActivityRecognitionUpdatesBroadcastReceiver instance) {
    // The provider is queried on every injection, so whether receivers share one bus depends on
    // how that provider is scoped.
    injectActivityEventBus(instance, activityEventBusProvider.get());
  }

  public static void injectActivityEventBus(ActivityRecognitionUpdatesBroadcastReceiver instance,
      EventBus<Activity> activityEventBus) {
    instance.activityEventBus = activityEventBus;
  }
}
