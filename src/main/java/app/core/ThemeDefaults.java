/*
 * Singleton PressTheme. Its color is the local content color read from the current composition,
 * and its shape value is the fixed PressDefaults.ALPHA.
 */
package app.core;

import androidx.compose.runtime.Composer;
public final class ThemeDefaults implements PressTheme {
   public static final ThemeDefaults instance = new ThemeDefaults();

   @Override
   public final long getColor(Composer composer) {
      // Each getter runs its work inside a replaceable group, and the start and end calls must
      // stay paired within the same method.
      composer.startReplaceableGroup(-2059468846);
      CompositionSupport.Marker marker = CompositionSupport.MARKER;
      long color = ((Color2)composer.consume(ContentColors.LOCAL_CONTENT_COLOR)).value;
      composer.endReplaceableGroup();
      return color;
   }

   @Override
   public final PressAlpha getShape(Composer composer) {
      composer.startReplaceableGroup(1285764247);
      CompositionSupport.Marker marker = CompositionSupport.MARKER;
      PressAlpha shape = PressDefaults.ALPHA;
      composer.endReplaceableGroup();
      return shape;
   }
}
