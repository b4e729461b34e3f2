/*
 * Static helpers that turn bytes into lowercase hex text and convert between timestamps, Calendar
 * objects and formatted strings. convertTimestampToString builds a Calendar through
 * convertTimestampToCalendar and passes it, repeated, to convertCalendarToString.
 */
package de.rendavia.mticket.common;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Utility class to help with bytes/char/etc. conversions.
 */
public class ConvertUtils {
    public static final String TAG = "ConvertUtils";

    /**
     * Conversion table to convert an unsigned byte (&255) to the corresponding hex-ascii character.
     */
    private static final byte[] HEX_CHAR_TABLE =
            {
                    (byte) '0', (byte) '1', (byte) '2', (byte) '3',
                    (byte) '4', (byte) '5', (byte) '6', (byte) '7',
                    (byte) '8', (byte) '9', (byte) 'a', (byte) 'b',
                    (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f'
            };

    private ConvertUtils() {
    }

    /**
     * Each byte becomes two characters, high nibble first: 0x0A gives "0a" and -1 gives "ff", so
     * the result is twice the input length.
     */
    public static String convertByteArrayToHexString(final byte[] bytes) {
        byte[] hexBytes = new byte[bytes.length * 2];
        int pos = 0;

        for (byte b : bytes) {
            // Masking with 0xFF turns the signed byte into 0 to 255; without it a negative byte
            // shifted right would index past the 16-entry table.
            final int hexIndex = b & 0xFF;
            hexBytes[pos++] = HEX_CHAR_TABLE[hexIndex >>> 4];
            hexBytes[pos++] = HEX_CHAR_TABLE[hexIndex & 0x0F];
        }
        return new String(hexBytes, StandardCharsets.UTF_8);
    }

    public static String convertCalendarToString(final Locale displayLocale, final String format,
                                                 final Calendar... params) {
        return String.format(displayLocale, format, (Object[]) params);
    }

    public static long convertStringToTimestamp(String format, String timestamp) {
        // The English locale fixes how month and day names in the input are parsed.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            return sdf.parse(timestamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure returns 0, the same value as the epoch, so callers cannot tell the two
        // apart.
        return 0;
    }

    public static Calendar convertTimestampToCalendar(final long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }

    public static String convertTimestampToString(final long timestamp, final String formatSpecifier,
                                                  final int amount, final Locale displayLocale) {
        Calendar calendar = convertTimestampToCalendar(timestamp);
        // The same Calendar is repeated once per format argument, so a format like "%td.%tm.%tY"
        // needs amount 3.
        Calendar[] amountArray = new Calendar[amount];

        for (int i = 0; i < amount; i++) {
            amountArray[i] = calendar;
        }

        return convertCalendarToString(displayLocale, formatSpecifier, amountArray);
    }

}
