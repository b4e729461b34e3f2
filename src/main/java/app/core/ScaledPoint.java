/*
 * Point2D that also carries an immutable scale factor alongside its coordinates.
 */
package app.core;

public final class ScaledPoint extends Point2D {
   public final float scale;

   public ScaledPoint(float x, float y, float scale) {
      super(x, y);
      this.scale = scale;
   }
}
