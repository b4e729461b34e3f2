/*
 * Coroutine context element that, on Android versions below P, forwards an exception passed to
 * onCancelled to the Thread uncaught-exception pre-handler when one exists, and does nothing on P
 * and later. The getter is found once by reflection and the outcome is cached in preHandler; any
 * throwable raised while forwarding is rethrown unchecked.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import kotlin.coroutines.CoroutineContext;

public final class UncaughtExceptionForwarder extends CoroutineElementBase implements LifecycleErrorCallbacks {
   // Holds this instance until the pre-handler lookup has run, then the resolved method or null.
   private volatile Object preHandler = this;

   public UncaughtExceptionForwarder() {
      super(LifecycleErrorCallbacks.Key.key);
   }

   @Override
   public void onCancelled(CoroutineContext context, Throwable exception) {
      try {
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Object cached = this.preHandler;
            Thread.UncaughtExceptionHandler handler = null;
            Method method;
            // A cached null means an earlier lookup failed, and it is not retried.
            if (cached != this) {
               method = (Method)cached;
            } else {
               try {
                  method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                  // Only a public static method can be invoked below with a null receiver.
                  if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                     method = null;
                  }
               } catch (Throwable lookupError) {
                  method = null;
               }

               this.preHandler = method;
            }

            Object result;
            if (method != null) {
               result = method.invoke(null);
            } else {
               result = null;
            }

            // instanceof also rejects null, so nothing is forwarded when no pre-handler is set.
            if (result instanceof Thread.UncaughtExceptionHandler) {
               handler = (Thread.UncaughtExceptionHandler)result;
            }

            if (handler != null) {
               handler.uncaughtException(Thread.currentThread(), exception);
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
