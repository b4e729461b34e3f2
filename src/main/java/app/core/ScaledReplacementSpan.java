/*
 * Replacement span whose width is scaled to the text line. getSize takes the paint's
 * ascent-to-descent height, divides it by a 16-bit value read from the rasterizer and multiplies a
 * second 16-bit value by that ratio. The paint's metrics are handed back, so the line keeps its
 * height.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class ScaledReplacementSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics;
    public final FontData rasterizer;
    /**
     * -1 until the first getSize call; after that, the width last measured.
     */
    public short scaledWidth;
    /**
     * Ratio of the line height to the rasterizer's value found through offset 14; 1 until
     * measured.
     */
    public float scale;

    public ScaledReplacementSpan(FontData rasterizer) {
        if (rasterizer == null) {
            throw new NullPointerException("rasterizer cannot be null");
        }
        this.rasterizer = rasterizer;
        this.fontMetrics = new Paint.FontMetricsInt();
        this.scaledWidth = (short) -1;
        this.scale = 1.0f;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, @SuppressLint({"UnknownNullness"}) CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        float abs = Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f;
        FontData data = this.rasterizer;
        FontCreator reader = data.getReader();
        int uint16 = reader.readUint16(14);
        // Each value is read by taking a 16-bit offset from the table and, when that is nonzero,
        // the short at offset plus version; a zero offset yields 0. Float division makes a zero
        // divisor give infinity instead of throwing.
        this.scale = abs / (uint16 != 0 ? reader.buffer.getShort(uint16 + reader.version) : (short) 0);
        FontCreator reader2 = data.getReader();
        int uint161 = reader2.readUint16(14);
        if (uint161 != 0) {
            reader2.buffer.getShort(uint161 + reader2.version);
        }
        FontCreator reader3 = data.getReader();
        int uint162 = reader3.readUint16(12);
        // Example: ascent -40 and descent 10 give height 50; a stored 100 gives scale 0.5, and a
        // stored width of 120 gives 60. The product is truncated to a short.
        this.scaledWidth = (short) ((uint162 != 0 ? reader3.buffer.getShort(uint162 + reader3.version) : (short) 0) * this.scale);
        // The caller may pass null when it only wants the width.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return this.scaledWidth;
    }
}
