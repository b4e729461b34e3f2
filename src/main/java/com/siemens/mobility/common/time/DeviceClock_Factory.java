/*
 * Dagger factory that builds a new DeviceClock on every get, while create always returns the same
 * factory instance.
 */
package com.siemens.mobility.common.time;

import dagger.internal.Factory;

public final class DeviceClock_Factory implements Factory<DeviceClock> {
  @Override
  public DeviceClock get() {
    return newInstance();
  }

  public static DeviceClock_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceClock newInstance() {
    return new DeviceClock();
  }

  /**
   * The holder idiom lets the JVM create INSTANCE on first use of create, thread-safely and
   * without locking.
   */
  private static final class InstanceHolder {
    private static final DeviceClock_Factory INSTANCE = new DeviceClock_Factory();
  }
}
