package de.rendavia.mticket.helper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    private DateFormatter() {

    }

    /**
     * Fills the %t conversions of the format with the date, then reads the rest as a SimpleDateFormat pattern.
     */
    public static String getReadableDateTime(final Date date, final String format, final Locale locale) {
        final Object[] args = new Object[format.split("%t", -1).length - 1];
        Arrays.fill(args, date);
        return new SimpleDateFormat(String.format(locale, format, args), locale).format(date);
    }
}
