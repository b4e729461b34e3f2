/*
 * javax.inject Provider whose get throws instead of supplying an object.
 */
package app.core;

import javax.inject.Provider;

public final class NullSupplier4 implements Provider {
   @Override
   public final Object get() {
      throw null;
   }
}
