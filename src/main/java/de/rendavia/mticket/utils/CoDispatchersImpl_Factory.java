/*
 * Dagger factory that builds a fresh CoDispatchersImpl on each get(), while create() returns one
 * shared factory instance.
 */
package de.rendavia.mticket.utils;

import dagger.internal.Factory;

public final class CoDispatchersImpl_Factory implements Factory<CoDispatchersImpl> {
  @Override
  public CoDispatchersImpl get() {
    return newInstance();
  }

  public static CoDispatchersImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoDispatchersImpl newInstance() {
    return new CoDispatchersImpl();
  }

  /**
   * The holder class defers building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final CoDispatchersImpl_Factory INSTANCE = new CoDispatchersImpl_Factory();
  }
}
