/*
 * Formats epoch milliseconds as a localized date with year, abbreviated month and day, using the
 * ICU yMMMd skeleton and the default locale.
 */
package app.core;

import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public static DateFormatter create() {
        return new DateFormatter();
    }

    public static String formatDate(long milli) {
        return android.icu.text.DateFormat.getInstanceForSkeleton("yMMMd", Locale.getDefault()).format(new Date(milli));
    }
}
