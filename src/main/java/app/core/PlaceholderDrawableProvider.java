/*
 * Builds a blank placeholder drawable: a LayerDrawable with no layers whose bounds are a square 16
 * scaled pixels on a side.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PlaceholderDrawableProvider extends Lambda<Drawable> implements Function0<Drawable> {
   public final Context context;
   public final int sizeDp;

   public PlaceholderDrawableProvider(Context context) {
      super(0);
      this.context = context;
      this.sizeDp = 16;
   }

   @Override
   public final Drawable invoke() {
      // scaledDensity includes the user's font scale. A density of 2.0 with font scale 1.5 gives
      // 3.0, so 16 × 3.0 = 48 px. Fractional sizes are truncated by the int cast.
      int size = (int)((float)this.sizeDp * this.context.getResources().getDisplayMetrics().scaledDensity);
      // With no layers it draws nothing, but its bounds still take up space.
      LayerDrawable drawable = new LayerDrawable(new Drawable[0]);
      drawable.setBounds(0, 0, size, size);
      return drawable;
   }
}
