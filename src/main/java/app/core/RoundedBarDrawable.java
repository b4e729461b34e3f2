/*
 * Draws a horizontal rounded bar centred on the canvas origin. b() fills the full track and stores
 * its rounded outline in path; a() fills the segment between two fractions of the track length,
 * clipped to that outline. b() must run before a(), because a() clips to the path that b()
 * creates.
 */
package app.core;

import com.google.android.material.color.MaterialColors;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedBarDrawable extends hk2<j85> {

    public float cornerRadius;
    public float width;
    public Path path;
    public float height;

    public RoundedBarDrawable(j85 spec) {
       this.a = spec;
       // height starts at 300 and serves as the bar's horizontal extent, while width gives its
       // vertical thickness.
       this.height = 300.0F;
    }

    /**
     * Example with height 300, cornerRadius 10 and fractions 0.25 to 0.75: offset is -150, left is
     * 75-150-20 = -95 and right is 225-150 = 75, so the left edge sits two corner radii before the
     * start point. Equal fractions draw nothing.
     */
    @Override
    public final void a(Canvas canvas, Paint paint, float startFraction, float endFraction, int color) {
       if (startFraction != endFraction) {
          float offset = -this.height / 2.0F;
          float left = startFraction * this.height + offset - this.cornerRadius * 2.0F;
          paint.setStyle(Paint.Style.FILL);
          paint.setAntiAlias(true);
          paint.setColor(color);
          canvas.save();
          canvas.clipPath(this.path);
          float top = -this.width / 2.0F;
          RectF rect = new RectF(left, top, endFraction * this.height + offset, this.width / 2.0F);
          float radius = this.cornerRadius;
          canvas.drawRoundRect(rect, radius, radius, paint);
          canvas.restore();
       }
    }

    @Override
    public final void b(Canvas canvas, Paint paint) {
       int color = MaterialColors.compositeARGBWithAlpha(((j85) this.a).d, this.b.j);
       paint.setStyle(Paint.Style.FILL);
       paint.setAntiAlias(true);
       paint.setColor(color);
       this.path = new Path();
       RectF bounds = new RectF(-this.height / 2.0F, -this.width / 2.0F, this.height / 2.0F, this.width / 2.0F);
       float radius = this.cornerRadius;
       Path trackPath = this.path;
       trackPath.addRoundRect(bounds, radius, radius, Path.Direction.CCW);
       canvas.drawPath(this.path, paint);
    }
}
