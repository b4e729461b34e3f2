/*
 * Text span that applies a draw style to the paint of the characters it covers. When the style
 * equals Fill.INSTANCE, updateDrawState switches the paint to fill. For a Stroke it copies width
 * and miter and maps the stroke's integer join and cap codes to Android Paint enums. Any other
 * style leaves the paint untouched.
 */
package app.core;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.jvm.internal.Intrinsics;

public final class DrawStyleSpan extends CharacterStyle implements UpdateAppearance {

  public final FontRequestCallback drawStyle;

  public DrawStyleSpan(FontRequestCallback drawStyle) {
    this.drawStyle = drawStyle;
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    // A null paint is ignored rather than dereferenced.
    if (textPaint == null) return;

    if (Intrinsics.areEqual(drawStyle, Fill.INSTANCE)) {
      textPaint.setStyle(Paint.Style.FILL);
    } else if (drawStyle instanceof Stroke) {
      textPaint.setStyle(Paint.Style.STROKE);
      textPaint.setStrokeWidth(((Stroke) drawStyle).width);
      textPaint.setStrokeMiter(((Stroke) drawStyle).miter);
      int join = ((Stroke) drawStyle).join;
      Paint.Join jointValue;
      // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back to MITER,
      // e.g. 7 gives MITER.
      if (StrokeJoin.isSameValue(join, 0)) {
        jointValue = Paint.Join.MITER;
      } else {
        if (StrokeJoin.isSameValue(join, 1)) {
          jointValue = Paint.Join.ROUND;
        } else {
          if (StrokeJoin.isSameValue(join, 2)) {
            jointValue = Paint.Join.BEVEL;
          } else {
            jointValue = Paint.Join.MITER;
          }
        }
      }
      textPaint.setStrokeJoin(jointValue);
      int cap = ((Stroke) drawStyle).cap;
      Paint.Cap capValue;
      // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE, with BUTT as the fallback for any
      // other code.
      if (StrokeCap.valuesEqual(cap, 0)) {
        capValue = Paint.Cap.BUTT;
      } else {
        if (StrokeCap.valuesEqual(cap, 1)) {
          capValue = Paint.Cap.ROUND;
        } else {
          if (StrokeCap.valuesEqual(cap, 2)) {
            capValue = Paint.Cap.SQUARE;
          } else {
            capValue = Paint.Cap.BUTT;
          }
        }
      }
      textPaint.setStrokeCap(capValue);
      // The path effect is cleared on each stroke update rather than taken from the style.
      textPaint.setPathEffect(null);
    }
  }
}
