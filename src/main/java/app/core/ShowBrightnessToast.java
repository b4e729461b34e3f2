package app.core;

import android.content.Context;
import android.widget.Toast;

/**
 * No-argument callback that shows a long toast reading "brightness". Toast needs a Looper thread.
 */
final class ShowBrightnessToast extends i05 implements nm3 {
   public final Context context;

   public ShowBrightnessToast(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object b() {
      Toast.makeText(this.context, "brightness", Toast.LENGTH_LONG).show();
      return rba.a;
   }
}
