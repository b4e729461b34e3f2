/*
 * Draws a row of round dots whose colors pulse between a normal and a highlight color, while an
 * animation config with visible dots is set. draw measures the time since the config's reference
 * point, works out each dot's color from it, and paints the dots at the height of the bounds. It
 * then schedules frameCallback to run about 33 ms later. The intrinsic size follows the config at
 * 200 pixels per dot diameter. Alpha and color filter go to the one shared Paint.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class DotsLoadingDrawable extends Drawable {
    public static final int INITIAL_STATE = 0;
    /**
     * Null, or a config with no visible dots, makes draw paint nothing and schedule nothing.
     */
    public WalkingDotConfig animation;
    public final Runnable2 frameCallback;
    public final Paint paint;

    public DotsLoadingDrawable() {
        Paint newPaint = new Paint();
        newPaint.setAntiAlias(true);
        this.paint = newPaint;
        this.frameCallback = new Runnable2(13, this);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        WalkingDotConfig config = this.animation;
        if (config != null) {
            if (!(config.numberOfVisibleDots > 0)) {
                config = null;
            }
            if (config != null) {
                // Every dot reads this one clock, so a new reference point restarts the whole
                // wave.
                long time = SystemClock.elapsedRealtime() - config.referenceElapsedRealtime;
                int numberOfVisibleDots = config.numberOfVisibleDots;
                int numberOfHiddenDots = config.numberOfHiddenDots;
                float fadeMillis = config.fadeMillis;
                long stepIntervalMillis = config.stepIntervalMillis;
                // One cycle spends one step on each visible and each hidden dot; 3 visible, 2
                // hidden and a 100 ms step give 500 ms.
                long pulseDurationMillis = ((long) (numberOfVisibleDots + numberOfHiddenDots)) * stepIntervalMillis;
                // Dots are as tall as the bounds, and period adds spaceFactor diameters of gap, so
                // height 40 with spaceFactor 0.5 starts each dot 60 pixels after the previous one.
                float diameter = ((float) getBounds().height()) * 1.0f;
                float radius = 0.5f * diameter;
                float period = (1.0f + config.spaceFactor) * diameter;
                for (int i = 0; i < numberOfVisibleDots; i++) {
                    // Each dot lags the one before it by one step, which makes the highlight walk
                    // along the row.
                    long phase = (time - (((long) i) * stepIntervalMillis)) % pulseDurationMillis;
                    // The masked term turns the remainder into a non-negative modulo.
                    float pulse = 1.0f - RangesKt.coerceIn(((phase + (pulseDurationMillis & (((phase ^ pulseDurationMillis) & ((-phase) | phase)) >> 63))) - stepIntervalMillis) / fadeMillis, 0.0f, 2.0f);
                    Paint dotPaint = this.paint;
                    // pulse falls from 1 to -1 as phase runs from one step to one step plus two
                    // fades, so intensity dips to 0 at one step plus one fade and then climbs
                    // back. With step 100 and fade 200, phase 200 gives pulse 0.5, so each channel
                    // is 0.5 of highlight plus 0.75 of normal, clamped to 0..255.
                    float intensity = ((float) 1) * Math.abs(pulse);
                    float remainder = ((float) 1) - (intensity * intensity);
                    int normalColor = config.normalColor;
                    int highlightColor = config.highlightColor;
                    dotPaint.setColor(Color.argb(RangesKt.coerceIn((int) ((((float) ((highlightColor >> 24) & 255)) * intensity) + (((float) ((normalColor >> 24) & 255)) * remainder)), 0, 255), RangesKt.coerceIn((int) ((((float) ((highlightColor >> 16) & 255)) * intensity) + (((float) ((normalColor >> 16) & 255)) * remainder)), 0, 255), RangesKt.coerceIn((int) ((((float) ((highlightColor >> 8) & 255)) * intensity) + (((float) ((normalColor >> 8) & 255)) * remainder)), 0, 255), RangesKt.coerceIn((int) ((((float) (highlightColor & 255)) * intensity) + (((float) (normalColor & 255)) * remainder)), 0, 255)));
                    // Centers sit one radius in from the left and top edges of the bounds.
                    canvas.drawCircle((((float) i) * period) + (((float) getBounds().left) + radius), ((float) getBounds().top) + radius, radius, dotPaint);
                }
                Runnable2 callback = this.frameCallback;
                // Removing any pending callback first keeps at most one frame queued.
                unscheduleSelf(callback);
                scheduleSelf(callback, SystemClock.uptimeMillis() + 33);
            }
        }
    }

    @Override
    public final ColorFilter getColorFilter() {
        return this.paint.getColorFilter();
    }

    @Override
    public final int getIntrinsicHeight() {
        WalkingDotConfig config = this.animation;
        // 200 pixels tall whenever there are dots to draw.
        return !(config != null && config.numberOfVisibleDots > 0) ? 0 : 200;
    }

    @Override
    public final int getIntrinsicWidth() {
        WalkingDotConfig config = this.animation;
        if (config != null) {
            int numberOfVisibleDots = config.numberOfVisibleDots;
            // n diameters plus n - 1 gaps of spaceFactor, times 200; 3 dots with spaceFactor 0.5
            // give (3 + 1) * 200 = 800.
            return (int) Math.ceil((config.spaceFactor * ((float) (numberOfVisibleDots - 1)) + ((float) numberOfVisibleDots)) * 200.0);
        }
        return 0;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the blended colors can carry alpha.
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
