package app.core;

import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    /**
     * Formats epoch milliseconds as year, abbreviated month and day, in the default locale current
     * at call time.
     */
    public static String formatDate(long milli) {
        return CalendarUtils.getSkeletonFormat("yMMMd", Locale.getDefault()).format(new Date(milli));
    }
}
