/*
 * Dagger members injector that sets the locationEventBus field of a
 * LocationUpdatesBroadcastReceiver from a provider stored at construction. The static
 * injectLocationEventBus writes the field directly, so that field must stay reachable from this
 * package. A receiver should be injected before it uses the bus.
 */
package com.siemens.mobility.sensor.sensors.location;

import com.siemens.mobility.common.eventbus.EventBus;
import com.siemens.mobility.sensor.persistence.entity.sensors.Location;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationUpdatesBroadcastReceiver_MembersInjector implements MembersInjector<LocationUpdatesBroadcastReceiver> {
  private final Provider<EventBus<Location>> locationEventBusProvider;

  public LocationUpdatesBroadcastReceiver_MembersInjector(
      Provider<EventBus<Location>> locationEventBusProvider) {
    this.locationEventBusProvider = locationEventBusProvider;
  }

  public static MembersInjector<LocationUpdatesBroadcastReceiver> create(
      Provider<EventBus<Location>> locationEventBusProvider) {
    return new LocationUpdatesBroadcastReceiver_MembersInjector(locationEventBusProvider);
  }

  public static void injectLocationEventBus(LocationUpdatesBroadcastReceiver instance,
                                            EventBus<Location> locationEventBus) {
    instance.locationEventBus = locationEventBus;
  }

  @Override
  public void injectMembers(LocationUpdatesBroadcastReceiver instance) {
    // get is called on every injection, so whether receivers share one bus depends on how the
    // provider is scoped.
    injectLocationEventBus(instance, locationEventBusProvider.get());
  }
}
