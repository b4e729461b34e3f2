/*
 * Cancel handle that, when cancelled, unregisters the stored configuration-change callbacks from
 * the application context reached through the stored context, not from that context itself.
 */
package app.core;

import android.content.Context;

public final class ContextCallbackRegistrar implements CancelHandle {
      public final Context context;
      public final ConfigurationChangeListener callbacks;

      public ContextCallbackRegistrar(Context context, ConfigurationChangeListener callbacks) {
         this.context = context;
         this.callbacks = callbacks;
      }

      @Override
      public final void cancel() {
         this.context.getApplicationContext().unregisterComponentCallbacks(this.callbacks);
      }
   }
