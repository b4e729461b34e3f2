/*
 * Reports whether the battery is not low, as a Boolean. a() reads the current sticky battery
 * broadcast once to get a starting value. f() supplies the filter for the low and okay broadcasts,
 * and g() turns each of those broadcasts into a new value passed to c(). In both paths FALSE means
 * low and TRUE means not low.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryStatusReceiver extends ki0 {
   public BatteryStatusReceiver(Context context, xua taskExecutor) {
      super(context, taskExecutor);
   }

   @Override
   public final Object a() {
      IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
      // A null receiver makes this return the last sticky battery broadcast without registering
      // anything, or null if there is none.
      Intent intent = this.b.registerReceiver(null, filter);
      boolean notLow;
      Boolean result;
      // With no broadcast available the result is FALSE, the same as a low battery.
      if (intent == null) {
         cf5 logger = cf5.a();
         int tag = o30.a;
         logger.getClass();
         result = Boolean.FALSE;
      } else {
         int status = intent.getIntExtra("status", -1);
         // Level over scale gives a fraction: level 12 with scale 100 is 0.12, which is at or
         // under 0.15 and so low. If both extras are missing, -1 / -1 gives 1.0, which is not low.
         float level = (float)intent.getIntExtra("level", -1) / (float)intent.getIntExtra("scale", -1);
         // Status 1 means the battery state is unknown, which counts as not low.
         if (status != 1 && level <= 0.15F) {
            notLow = false;
         } else {
            notLow = true;
         }

         result = notLow;
      }

      return result;
   }

   @Override
   public final IntentFilter f() {
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.intent.action.BATTERY_OKAY");
      filter.addAction("android.intent.action.BATTERY_LOW");
      return filter;
   }

   @Override
   public final void g(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      if (intent.getAction() != null) {
         cf5 logger = cf5.a();
         int tag = o30.a;
         intent.getAction();
         logger.getClass();
         String action = intent.getAction();
         if (action != null) {
            int hashCode = action.hashCode();
            // The hash code is compared first and equals confirms the match, so only the two exact
            // action strings reach c(); any other action leaves the value unchanged.
            if (hashCode != -1980154005) {
               if (hashCode == 490310653 && action.equals("android.intent.action.BATTERY_LOW")) {
                  this.c(Boolean.FALSE);
               }
            } else if (action.equals("android.intent.action.BATTERY_OKAY")) {
               this.c(Boolean.TRUE);
            }

         }
      }
   }
}
