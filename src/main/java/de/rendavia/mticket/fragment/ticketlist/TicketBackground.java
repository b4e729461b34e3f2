/*
 * Draws a blurred, translucent black shadow of a ticket outline behind its children. The outline
 * is a rectangle with a round notch cut into its left edge. It is drawn into an alpha-only bitmap,
 * blurred with RenderScript, and painted in onDraw. Insets and border width come from styled
 * attributes at construction, and the bitmap is rebuilt on each size change.
 */
package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.core.TicketAttrs;

public class TicketBackground extends RelativeLayout {

  /**
   * The SRC_IN filter with black makes every drawn pixel black, and alpha 51 (255 * 0.2) makes the
   * shadow 20% opaque.
   */
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Bitmap bitmap;
  public Canvas canvas;

  public int blurRadius = 0;
  public int borderWidth = 0;
  public int bottomInset = 0;
  public int ticketLeft = 0;
  public int rightInset = 0;
  public final int topInset;
  public final int notchRadius;
  public Path path;

  public TicketBackground(Context context, AttributeSet attrs) {
    super(context, attrs);

    // ViewGroups skip onDraw by default; clearing this flag lets the shadow bitmap be painted.
    setWillNotDraw(false);

    TypedArray array = context.getTheme().obtainStyledAttributes(attrs, TicketAttrs.ATTRS, 0, 0);

    try {
      // The indices follow the order of TicketAttrs.ATTRS, and each falls back to 1 pixel when the
      // attribute is unset.
      borderWidth = (int) array.getDimension(1, 1);
      bottomInset = (int) array.getDimension(0, 1);
      topInset = (int) array.getDimension(2, 1);
    } finally {
      array.recycle();
    }

    paint.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
    paint.setAlpha((int) (255 * .2));

    setLayerType(LAYER_TYPE_SOFTWARE, null);

    ticketLeft = borderWidth;
    rightInset = borderWidth;

    // Converts 16.5 dp to pixels; e.g. 33 px at density 2.
    notchRadius = (int) (16.5f * getContext().getResources().getDisplayMetrics().density);

    blurRadius = borderWidth;
    rebuildShape();
  }

  public final void rebuildShape() {
    final int width = getWidth();
    final int height = getHeight();

    // From the constructor the size is still 0, so no bitmap is made and the path is built but not
    // drawn.
    if (width * height > 0) {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
      canvas = new Canvas(bitmap);
    }

    // The left and right edges move outward by a third of the border width, while the notch and
    // bottom edge shift by two thirds.
    float strokeHalf = borderWidth / 3f;
    float strokeTop = borderWidth / 1.5f;

    int bottom = getHeight() - topInset - borderWidth;
    float top = 0 + borderWidth;
    float left = ticketLeft - strokeHalf;
    float right = getWidth() - rightInset + strokeHalf;
    // vertical center of the notch
    float horizontalCutCenter = (bottom - bottomInset) / 2f + borderWidth;

    float tabWidth = notchRadius;
    float tabHeight = notchRadius;

    // The notch ends one radius plus the stroke offset below its centre on the left edge.
    float horizontalCutTopFront = tabHeight + strokeTop + horizontalCutCenter;
    float horizontalCutBottom = (getHeight() - bottomInset) + strokeTop;

    // Reset, remove old information
    path = new Path();
    path.reset();

    path.moveTo(left, top);
    path.lineTo(right, top);
    path.lineTo(right, horizontalCutBottom);
    path.lineTo(left, horizontalCutBottom);
    path.lineTo(left, horizontalCutTopFront);

    RectF tabBox = new RectF(
        (int) (left - tabWidth), //left
        (int) (horizontalCutCenter - tabHeight + strokeTop), //top
        (int) (left + tabWidth), //right
        (int) (horizontalCutTopFront)); //bottom

    // The box is a circle of notchRadius centred on the left edge. Starting at its bottom (90) and
    // sweeping -180 runs up through its right half, so the notch bites into the ticket.
    path.arcTo(tabBox, 90, -180, false);

    // Running up the left edge back to the start finishes the outline above the notch.
    path.lineTo(left, top);
    path.close();

    if (canvas != null) {
      canvas.drawPath(path, paint);

      // Blur
      RenderScript rs = RenderScript.create(getContext());
      ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8(rs));
      Allocation input = Allocation.createFromBitmap(rs, this.bitmap);
      Allocation output = Allocation.createTyped(rs, input.getType());

      // ScriptIntrinsicBlur only accepts radii in (0, 25]; outside that range the blur keeps its
      // default radius.
      if (blurRadius > 0 && blurRadius <= 25) {
        blur.setRadius(blurRadius);
      }

      blur.setInput(input);
      blur.forEach(output);
      // The blurred result overwrites the shape bitmap, so onDraw only has to copy it to the
      // screen.
      output.copyTo(this.bitmap);

      // Native allocations and the context are released after the result is copied back.
      input.destroy();
      output.destroy();
      blur.destroy();
      rs.destroy();
    }
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (bitmap != null) {
      canvas.drawBitmap(bitmap, 0, 0, null);
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A new size needs a bitmap and path of matching dimensions, so the shape is rebuilt on every
    // size change.
    rebuildShape();
  }
}
