/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The Method is looked up once, when the nested holder class is first loaded, and
 * every addSuppressed call then reuses it. If no matching method was found, the call does nothing.
 */
package app.core;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor {
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Intrinsics.checkNotNullParameter(cause, "cause");
         Intrinsics.checkNotNullParameter(exception, "exception");
         Method addSuppressed = AddSuppressedMethodHolder.addSuppressedMethod;
         if (addSuppressed != null) {
            addSuppressed.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class AddSuppressedMethodHolder {
      public static final Method addSuppressedMethod;

      static {
         Method[] methods = Throwable.class.getMethods();
         Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
         int length = methods.length;
         int getSuppressedIndex = 0;
         int index = 0;
         Method method;
         // Scans the public methods for an addSuppressed that takes exactly one Throwable
         // parameter. method is reset to null at the top of each pass, so if the scan runs off the
         // end the stored Method is null.
         while (true) {
            method = null;
            Object singleParameterType = null;
            if (index >= length) {
               break;
            }
            method = methods[index];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
               Class[] parameterTypes = method.getParameterTypes();
               Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
               if (parameterTypes.length == 1) {
                  singleParameterType = parameterTypes[0];
               }
               if (Intrinsics.areEqual(singleParameterType, Throwable.class)) {
                  break;
               }
            }
            index++;
         }
         addSuppressedMethod = method;
         // Looks up getSuppressed as well; the result is not used.
         int methodCount = methods.length;
         for (; getSuppressedIndex < methodCount && !Intrinsics.areEqual(methods[getSuppressedIndex].getName(), "getSuppressed"); getSuppressedIndex++) {}
      }
   }
}
