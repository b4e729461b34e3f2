/*
 * Formats a date with a pattern that mixes String.format date conversions and SimpleDateFormat
 * letters.
 */
package de.rendavia.mticket.helper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateFormatter {

    private DateFormatter() {

    }

    /**
     * Fills the %t conversions of the format with the date, then reads the rest as a SimpleDateFormat pattern.
     */
    public static String getReadableDateTime(final Date date, final String format, final Locale locale) {
        // Counts the %t conversions; the -1 limit keeps a trailing empty part, so "%tA %tB" splits
        // into three parts and gives two args.
        final Object[] args = new Object[format.split("%t", -1).length - 1];
        Arrays.fill(args, date);
        final Matcher matcher = Pattern.compile("%t.").matcher(format);
        final StringBuffer quoted = new StringBuffer();
        while (matcher.find()) {
            // Each match is formatted now and wrapped in single quotes, with quotes doubled for
            // SimpleDateFormat and % doubled for the later String.format, so "%tA, dd.MM" puts the
            // weekday name as literal text before the day and month.
            final String text = String.format(locale, matcher.group(), date);
            matcher.appendReplacement(quoted, Matcher.quoteReplacement(
                    "'" + text.replace("'", "''").replace("%", "%%") + "'"));
        }
        matcher.appendTail(quoted);
        return new SimpleDateFormat(String.format(locale, quoted.toString(), args), locale).format(date);
    }
}
