/*
 * One-argument function that closes the stored RequestSession when invoked and ignores its
 * argument. It returns Unit once close() completes; if close() fails, invoke ends with that
 * failure instead.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CloseResourceAction extends Lambda implements Function1 {
   public final RequestSession resource;

   public CloseResourceAction(RequestSession resource) {
      super(1);
      this.resource = resource;
   }

   @Override
   public final Object invoke(Object cause) {
      try {
         this.resource.close();
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Passes on whatever close() throws, checked or not, unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
