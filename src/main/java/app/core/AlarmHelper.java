/*
 * Renders a styled string into a bitmap and wraps it in an ImageSpan that can sit inside other
 * text. The constructor builds one detached TextView, and every render reuses it. create copies
 * each Style setting onto that view, measures it without size limits, lays it out at its measured
 * size and draws it into an ARGB_8888 bitmap. The public style field holds the current settings,
 * applyDefaults resets them, and newKey returns that same Style instance.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmHelper extends CachedValue {
  public final Style style = new Style();

  public final TextView textView;

  public AlarmHelper(Context context) {
    this.textView = new TextView(context);
    this.textView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // Must run after the TextView is assigned, because the default paddings are scaled by that
    // view's display metrics.
    applyDefaults();
  }

  // Lays the styled text out in the TextView and draws it into a bitmap shown as an ImageSpan.
  @Override
  public final Object create(Copyable s) {
    Style style = (Style) s;

    TextView textView = this.textView;

    textView.setText(style.text);

    // Set before size and colour so that the explicit values below override the ones the
    // appearance style applies.
    textView.setTextAppearance(textView.getContext(), style.textAppearance);

    textView.setBackgroundColor(style.backgroundColor);

    textView.setTextSize(style.textSize);

    // Zero means no explicit colour, which leaves the colour set by setTextAppearance.
    int textColor = style.textColor;
    if (textColor != 0)
      textView.setTextColor(textColor);

    {
      int horizontalPadding = style.horizontalPadding;
      int verticalPadding = style.verticalPadding;
      textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    // UNSPECIFIED with size 0 lets the view take its natural width and height, so the text is not
    // wrapped to any limit; the same spec serves both axes.
    int measureSpecs = View.MeasureSpec.makeMeasureSpec(
        0,
        View.MeasureSpec.UNSPECIFIED);
    textView.measure(measureSpecs, measureSpecs);

    // Layout must follow measure and come before draw, otherwise the view has no size to draw
    // into.
    textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());

    Bitmap bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
    textView.draw(new Canvas(bitmap));

    BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
    // A drawable's default bounds are empty, so without this the ImageSpan would take up no space.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

    return new ImageSpan(drawable);
  }

  @Override
  public final Copyable<ImageSpan> newKey() {
    // Returns the live style object itself, not a copy, so later edits to style show through it.
    return style;
  }

  public final void applyDefaults() {
    float density = this.textView.getResources()
        .getDisplayMetrics().scaledDensity;
    Style style = this.style;
    style.text = null;
    style.textAppearance = android.R.style.TextAppearance_Small;
    style.textColor = 0;
    style.textSize = 12F;
    style.backgroundColor = 0;
    // Scaled-density pixels truncated toward zero: at scaledDensity 2.75 this gives 2 px. Vertical
    // padding is always 0.
    style.horizontalPadding = (int) (1 * density);
    style.verticalPadding = (int) (0 * density);
  }

  public static final class Style extends Copyable<ImageSpan> {
    public String text;
    public int textAppearance;
    public int textColor;
    public float textSize;
    public int backgroundColor;
    public int horizontalPadding;
    public int verticalPadding;

    @Override
    public final Copyable<ImageSpan> copy() {
      Style copy = new Style();
      copy.text = this.text;
      copy.backgroundColor = this.backgroundColor;
      copy.textAppearance = this.textAppearance;
      copy.textSize = this.textSize;
      copy.textColor = this.textColor;
      copy.horizontalPadding = this.horizontalPadding;
      copy.verticalPadding = this.verticalPadding;
      return copy;
    }

    @Override
    public final boolean equals(Object other) {
      if (!(other instanceof Style))
        return false;

      Style otherStyle = (Style) other;
      if (! Intrinsics.areEqual(this.text, otherStyle.text))
        return false;
      if (this.backgroundColor != otherStyle.backgroundColor)
        return false;
      if (this.textAppearance != otherStyle.textAppearance)
        return false;
      if (this.textSize != otherStyle.textSize)
        return false;
      if (this.textColor != otherStyle.textColor)
        return false;
      if (this.horizontalPadding != otherStyle.horizontalPadding)
        return false;
      if (this.verticalPadding != otherStyle.verticalPadding)
        return false;

      return true;
    }

    @Override
    public final int hashCode() {
      // Starts at 31 plus the text hash (0 for null) and folds in the other six fields with
      // multiplier 31. The float size enters through its raw bits.
      int result = 31 + (this.text == null
          ? 0
          : this.text.hashCode());
      result = result * 31 + backgroundColor;
      result = result * 31 + textAppearance;
      result = result * 31 + Float.floatToIntBits(this.textSize);
      result = result * 31 + textColor;
      result = result * 31 + horizontalPadding;
      result = result * 31 + verticalPadding;
      return result;
    }
  }
}
