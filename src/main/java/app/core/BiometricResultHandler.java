/*
 * Callback that turns a biometric authentication result into error handling on the fragment it
 * holds. It normalises the result code, may hand over to s2 on older platforms, and then either
 * shows the error through the fragment's dialog, possibly after a delay, or reports it straight
 * away through t2. Except on the early hand-over, it ends by passing null to n0.i.
 */
package app.core;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class BiometricResultHandler implements ValueCallback3 {
   public final androidx.biometric.d fragment;

   public BiometricResultHandler(androidx.biometric.d fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void accept(Object value) {
      BiometricResult result = (BiometricResult)value;
      // A null result is ignored.
      if (result != null) {
         androidx.biometric.d fragment = this.fragment;
         int code = result.biometricResult;
         byte errorCode;
         // Codes 1 to 5 and 7 to 15 pass through unchanged; 6 and any other value, such as 0 or
         // 42, become 8.
         switch(code) {
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
            errorCode = (byte)code;
            break;
         case 6:
         default:
            errorCode = 8;
         }

         Context context = fragment.getContext();
         // Below API level 29, codes 7 and 9 with a secure keyguard and a passing c.a check on
         // n0.g() go to s2 instead of an error report and return early.
         if (Build.VERSION.SDK_INT < 29 && (errorCode == 7 || errorCode == 9) && context != null) {
            KeyguardManager keyguardManager = KeyguardHelper.getKeyguardManager(context);
            if (keyguardManager != null && KeyguardHelper.isDeviceSecure(keyguardManager) && androidx.biometric.c.a(fragment.n0.g())) {
               fragment.s2();
               fragment.n0.i(null);
               return;
            }
         }

         boolean dialogMode = fragment.r2();
         CharSequence message = result.errorMessage;
         // r2 picks the path; a missing message comes from BiometricStrings on the dialog path, or
         // is built as the default error text plus the code, e.g. "<text> 8", on the direct path.
         if (dialogMode) {
            if (message == null) {
               message = BiometricStrings.getErrorMessage(fragment.getContext(), errorCode);
            }

            // Code 5 calls u2 only while n0.l is 0 or 3, then always calls o2; other codes call t2
            // at once if n0.w is already set, otherwise show the message through w2 and post
            // BiometricErrorRunnable, then set n0.w.
            if (errorCode == 5) {
               int state = fragment.n0.l;
               if (state == 0 || state == 3) {
                  fragment.u2(errorCode, message);
               }

               fragment.o2();
            } else {
               if (fragment.n0.w) {
                  fragment.t2(errorCode, message);
               } else {
                  fragment.w2(message);
                  Handler handler = fragment.m0;
                  BiometricErrorRunnable runnable = new BiometricErrorRunnable(fragment, errorCode, message);
                  Context dialogContext = fragment.getContext();
                  String model;
                  // The model is read only on API 28, so on any other version the delay stays at
                  // 2000 ms.
                  if (Build.VERSION.SDK_INT != 28) {
                     model = null;
                  } else {
                     model = Build.MODEL;
                  }

                  // Models that start with a listed prefix run the runnable at once instead of after two seconds.
                  int delay = 2000;
                  if (dialogContext != null && model != null) {
                     String[] prefixes = dialogContext.getResources().getStringArray(R.array.hide_fingerprint_instantly_prefixes);
                     for (String prefix : prefixes) {
                        if (model.startsWith(prefix)) {
                           delay = 0;
                           break;
                        }
                     }
                  }

                  handler.postDelayed(runnable, delay);
               }

               fragment.n0.w = true;
            }
         } else {
            if (message == null) {
               StringBuilder builder = new StringBuilder();
               builder.append(fragment.getString(R.string.default_error_msg));
               builder.append(" ");
               builder.append(errorCode);
               message = builder.toString();
            }

            fragment.t2(errorCode, message);
         }

         // Runs after either path has dispatched the error.
         fragment.n0.i(null);
      }

   }
}
