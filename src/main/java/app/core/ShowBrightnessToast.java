/*
 * Zero-argument action that shows a long toast with the text "brightness" in the stored context
 * and returns Unit; as with any Toast, it needs a thread with a Looper.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.widget.Toast;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ShowBrightnessToast extends Lambda implements Function0 {
   public final Context context;

   public ShowBrightnessToast(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object invoke() {
      Toast.makeText(this.context, "brightness", Toast.LENGTH_LONG).show();
      return Unit.INSTANCE;
   }
}
