package app.core;

public final class ThemeDefaults implements PressTheme {
   public static final ThemeDefaults instance = new ThemeDefaults();

   /**
    * setIndex and onStop must stay paired around the read in both methods.
    */
   @Override
   public final long getColor(StateMachineApi composer) {
      composer.setIndex(-2059468846);
      CompositionSupport.Marker marker = CompositionSupport.MARKER;
      // Returns the value of LOCAL_CONTENT_COLOR from the current composition.
      long color = ((Color2)composer.resolve(ContentColors.LOCAL_CONTENT_COLOR)).value;
      composer.onStop();
      return color;
   }

   @Override
   public final PressAlpha getShape(StateMachineApi composer) {
      composer.setIndex(1285764247);
      CompositionSupport.Marker marker = CompositionSupport.MARKER;
      // Returns PressDefaults.ALPHA whatever the composition state.
      PressAlpha shape = PressDefaults.ALPHA;
      composer.onStop();
      return shape;
   }
}
