/*
 * Supplies, on every get call, a new AtomicReference whose starting value is
 * IntentChoice.UseDefault.INSTANCE; InstanceHolder keeps one shared factory instance.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class AtomicReferenceFactory implements Provider {
   @Override
   public final Object get() {
      Globals.INSTANCE.getClass();
      return new AtomicReference(IntentChoice.UseDefault.INSTANCE);
   }

   public static final class InstanceHolder {
      public static final AtomicReferenceFactory INSTANCE = new AtomicReferenceFactory();
   }
}
