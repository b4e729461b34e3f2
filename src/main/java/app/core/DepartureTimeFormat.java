package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Departure times for the departure rows: the time the departure is expected at, or the planned
 * time with its delay.
 */
public final class DepartureTimeFormat {
    public static String formatTime(Context context, DepartureInfo departure) {
        return DateFormat.getTimeFormat(context).format(departure.getScheduledDatetime().getDate());
    }

    /**
     * Appends the planned time and, for a delay of at least a minute, "+minutes" in the delay
     * colour.
     */
    public static void appendTime(Context context, SpannableStringBuilder sb, DepartureInfo departure) {
        sb.append(DateFormat.getTimeFormat(context).format(departure.getScheduledDatetimeOrEmpty().getDate()));
        long delayMinutes = departure.getDelayMillis() / 60000L;
        if (delayMinutes > 0) {
            sb.append(" ");
            int start = sb.length();
            sb.append("+").append(Long.toString(delayMinutes));
            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.personaltimetable_detail_delay)), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
