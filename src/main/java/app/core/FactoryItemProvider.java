/*
 * javax.inject Provider whose get builds a new FactoryItem on every call. The shared provider is
 * created once, in InstanceHolder's static initializer.
 */
package app.core;

import javax.inject.Provider;

public final class FactoryItemProvider implements Provider {

    public static FactoryItemProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new FactoryItem();
    }

    public static final class InstanceHolder {
      public static final FactoryItemProvider INSTANCE;
      static {
           INSTANCE = new FactoryItemProvider();
      }
    }
}
