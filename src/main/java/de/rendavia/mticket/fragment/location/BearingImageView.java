/*
 * Image view that turns its drawable by a bearing given in radians and scales it to fit the view's
 * shorter side. The matrix is rebuilt whenever the layout changes or a new bearing is set.
 */
package de.rendavia.mticket.fragment.location;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class BearingImageView extends AppCompatImageView {

  /**
   * Matrix that is re-used for transformations.
   */
  public final Matrix matrix;
  public float bearing;

  public BearingImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    matrix = new Matrix();
    setScaleType(ImageView.ScaleType.MATRIX);
  }

  public final void updateMatrix() {
    int h = getHeight();
    int w = getWidth();

    if (w > 0 && h > 0) {
      final Matrix matrix = this.matrix;
      final Drawable d = getDrawable();
      int iw = d.getIntrinsicWidth();
      int ih = d.getIntrinsicHeight();
      // Adding 720 keeps the angle positive for bearings down to -720 degrees; e.g. -π/2 gives
      // (720 - 90) % 360 = 270, turning the image about its own centre.
      matrix.setRotate((720 + (float) Math.toDegrees(bearing)) % 360, iw / 2, ih / 2);
      // The image's longest side is scaled to the view's shortest side; e.g. a 100x200 drawable in
      // a 300x400 view gives 300 / 200 = 1.5.
      float scaleFactor = (float) Math.min(w, h) / Math.max(iw, ih);
      matrix.postScale(scaleFactor, scaleFactor);
      setImageMatrix(matrix);
    }
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (changed) {
      updateMatrix();
    }
  }

  public void setBearing(float bearing) {
    this.bearing = bearing;
    updateMatrix();
  }
}
