/*
 * Callback interface that delivers one Point2D result through onResult.
 */
package app.core;

public interface PointCallback {
  void onResult(Point2D point);
}
