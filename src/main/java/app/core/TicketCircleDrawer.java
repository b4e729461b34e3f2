/*
 * Renders a ticket's validity as a bitmap and as text. drawProgressCircle paints a thin ring
 * around a filled pie whose colour moves from start through medium and end to expired as the
 * fraction grows. formatRemainingTime turns milliseconds into a day, hour or minute string from
 * resources. Both use the theme colours and circle size fixed in the constructor, and the shared
 * Paint and RectF are set afresh before each drawing step.
 */
package app.core;

import de.rendavia.mticket.helper.EosViewUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class TicketCircleDrawer
{
    public boolean enabled = true;
    public final int colorExpired;
    public final int colorStart;
    public final int colorMedium;
    public final int colorEnd;
    public final Context context;
    public final Paint paint;
    public final RectF arcRect = new RectF();
    public int size;

    public TicketCircleDrawer(Context context, boolean enabled)
    {
        this.context = context;
        colorStart = EosViewUtils.getThemeColor(context, R.attr.eos_ms_tickeos_color_ticketstatus_start);
        colorMedium = EosViewUtils.getThemeColor(context, R.attr.eos_ms_tickeos_color_ticketstatus_medium);
        colorEnd = EosViewUtils.getThemeColor(context, R.attr.eos_ms_tickeos_color_ticketstatus_end);
        colorExpired = EosViewUtils.getThemeColor(context, R.attr.eos_ms_tickeos_color_ticketstatus_expired);
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        this.enabled = enabled;
        // enabled picks the large circle size and disabled the medium one; the size is stored in
        // pixels.
        int sizeResId = !enabled ? R.dimen.eos_ms_tickeos_widget_circle_size_medium : R.dimen.eos_ms_tickeos_widget_circle_size_large;
        size = context.getResources().getDimensionPixelSize(sizeResId);
    }

    public final Bitmap drawProgressCircle(float percentRemaining)
    {
        int sizePx = size;
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Scaling lets every later coordinate use a 0–100 box. With size 200 the scale is 2, so
        // the ring rectangle 5..95 lands at 10..190 px and the 2.5 stroke becomes 5 px wide.
        float canvasScale = sizePx / 100.0F;
        canvas.scale(canvasScale, canvasScale);

        paint.setColor(-16777216);
        arcRect.set(5f, 5f, 95f, 95f);
        
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.5f);

        canvas.drawArc(arcRect, 0, 360, false, paint);

        // Picks a colour band from the fraction: 1 or more is expired, 0.9 up to 1 is end, 0.75 up
        // to 0.9 is medium, and anything lower is start. For example, 0.8 gives medium.
        if (percentRemaining >= 1f) {
            paint.setColor(colorExpired);
        } else if (percentRemaining >= 0.9f) {
            paint.setColor(colorEnd);
        } else if (percentRemaining >= 0.75f) {
            paint.setColor(colorMedium);
        } else {
            paint.setColor(colorStart);
        }

        arcRect.set(10f, 10f, 90f, 90f);
        paint.setStyle(Paint.Style.FILL);
        // The pie starts at the top (-90 degrees, since 0 is the right-hand side) and sweeps
        // clockwise by 360 times the fraction, filled to the centre; 0.25 gives a 90-degree
        // quarter.
        canvas.drawArc(arcRect, -90, 360 * percentRemaining, true, paint);

        return bitmap;
    }

    public final String formatRemainingTime(long remainingMs, boolean smallVersionsOnly)
    {
        String timeRemainingText = "";

        if (smallVersionsOnly) {
            // 172,800,000 ms is 48 hours, so counts are in days from two days on. The count is
            // rounded, so 216,000,000 ms (2.5 days) shows 3.
            if (remainingMs >= 172_800_000L) {
                int d = Math.round(remainingMs / 8.64E7f);
                timeRemainingText = context.getString(R.string.eos_ms_tickeos_duration_d, Long.toString(d));
            } else if (remainingMs >= 7_200_000L) {
                int h = Math.round(remainingMs / 3600000.0f);
                timeRemainingText = context.getString(R.string.eos_ms_tickeos_duration_h, Long.toString(h));
            } else if (remainingMs >= 30_000L) {
                int m = Math.round(remainingMs / 60000.0f);
                timeRemainingText = context.getString(R.string.eos_ms_tickeos_duration_m, Long.toString(m));
            } else if (remainingMs >= 0L) {
                timeRemainingText = context.getString(R.string.eos_ms_tickeos_duration_m, Long.toString(1));
            } else {
                timeRemainingText = context.getString(R.string.eos_ms_tickeos_invalid);
            }
        } else {
            // The "valid in" texts use the same day and hour thresholds but have no separate
            // negative branch.
            if (remainingMs >= 172_800_000L) {
                int d = Math.round(remainingMs / 8.64E7f);
                timeRemainingText = context.getString(R.string.eos_ms_tickeos_valid_in_d, Long.toString(d));
            } else if (remainingMs >= 7_200_000L) {
                int h = Math.round(remainingMs / 3600000.0f);
                timeRemainingText = context.getString(R.string.eos_ms_tickeos_valid_in_h, Long.toString(h));
            } else {
                // Values under 30 s round to 0 and are raised to 1. A negative input keeps its
                // sign, so -120,000 ms gives -2.
                int m = Math.round(remainingMs / 60000.0f);
                if (m == 0) {
                    m = 1;
                }
                timeRemainingText = context.getString(R.string.eos_ms_tickeos_valid_in_m, Long.toString(m));
            }
        }

        return timeRemainingText;
    }
}
