/*
 * Draws an emoji glyph for a span, first painting a background rectangle when the effective paint
 * has a non-zero background colour. When other character styles cover the range, their draw-only
 * effects are applied to a reused copy of the paint. The caller's paint therefore keeps its own
 * state in that branch. The glyph is drawn from the rasterizer's metadata as two chars, with the
 * typeface taken from that metadata swapped in and then restored.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class EmojiBackgroundSpan extends ScaledReplacementSpan
{
   /**
    * Reused across draw calls and reset from the incoming paint each time before styles are
    * applied.
    */
   public TextPaint mCachedPaint;

   public EmojiBackgroundSpan(final EmojiRasterizer emojiSpan)
   {
      super(emojiSpan);
   }

	@Override
	public final void draw(
		final Canvas canvas,
		@SuppressLint("UnknownNullness") final CharSequence text,
		final int start,
		final int end,
		final float x,
		final int top,
		final int y,
		final int bottom,
		final Paint paint)
	{
      final TextPaint p;
      if ((text instanceof Spanned) && hasStyleSpan(text, start, end))
      {
         if (mCachedPaint == null) {
            mCachedPaint = new TextPaint();
         }
         // Copying first makes the styles apply on top of the caller's paint state without
         // changing the caller's Paint.
         mCachedPaint.set(paint);

         final Spanned spanned = (Spanned) text;
         final CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
         for (CharacterStyle span : spans)
         {
            // Skip all spans that affect layout
            if (!(span instanceof MetricAffectingSpan)) {
               span.updateDrawState(mCachedPaint);
            }
         }
         p = mCachedPaint;
      }
      else
      {
         // Without other styles the caller's paint is used directly; a Paint that is not a
         // TextPaint leaves p null, which skips the background.
         p = paint instanceof TextPaint ? (TextPaint) paint : null;
      }

      if ((p != null) && (p.bgColor != 0))
      {
         // The rectangle covers the span's scaled width and the full line height from top to
         // bottom.
         final float bgRight = x + scaledWidth;

         /* Store the current attributes */
         final int currentColor = p.getColor();
         // Colour and style are saved and restored because p may be the caller's own paint.
         final Paint.Style currentStyle = p.getStyle();

         /* Draw the background */
         p.setColor(p.bgColor);
         p.setStyle(Paint.Style.FILL);
         canvas.drawRect(x, top, bgRight, bottom, p);

         /* Restore the attributes */
         p.setStyle(currentStyle);
         p.setColor(currentColor);
      }

      androidx.emoji2.text.d.a().getClass();
      final Paint textPaint = (p != null) ? p : paint;

      /* Draw the emoji glyph (two chars) with the emoji typeface */
      final EmojiRasterizer glyph = rasterizer;
      final androidx.emoji2.text.h metadata = glyph.metadata;
      final Typeface emojiTypeface = metadata.d;
      final Typeface oldTypeface = textPaint.getTypeface();
      textPaint.setTypeface(emojiTypeface);
      // Draws two chars starting at offset index * 2, so each glyph index maps to a pair of chars.
      canvas.drawText(metadata.b, glyph.index * 2, 2, x, y, textPaint);
      textPaint.setTypeface(oldTypeface);
	}

   /**
    * A single span counts only when it is not this object, so a range covered by just this span
    * gives false, while any two spans give true.
    */
   private boolean hasStyleSpan(CharSequence text, int start, int end)
   {
      if (!(text instanceof Spanned)) return false;
      Spanned spanned = (Spanned) text;
      CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
      final int count = spans.length;
      if (count == 0) {
         return false;
      }
      if (count == 1) {
         return (spans[0] != this);
      }
      return true;
   }

}
