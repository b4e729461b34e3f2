/*
 * Moves a Calendar's finer fields, those after a given field in the coarse-to-fine order of
 * CALENDAR_FIELDS, either to their minimums or towards their midpoints. The start field and
 * everything coarser are left as they are.
 */
package app.core;

import java.util.Calendar;

public class CalendarUtils {
    /**
     * The order matters, because both methods treat every entry after the start field as finer; a
     * start field not in this list changes nothing.
     */
    public static final int[] CALENDAR_FIELDS;

    static {
        CALENDAR_FIELDS = new int[]{
                Calendar.YEAR,
                Calendar.MONTH,
                Calendar.DAY_OF_MONTH,
                Calendar.HOUR_OF_DAY,
                Calendar.MINUTE,
                Calendar.SECOND,
                Calendar.MILLISECOND
        };
    }

    /**
     * Example with DAY_OF_MONTH: HOUR_OF_DAY (0..23) becomes 11, and because 24 is an even count,
     * MINUTE, SECOND and MILLISECOND then fall to their minimum of 0.
     */
    public static void centerAfterField(Calendar calendar, int startField) {
        int fields[] = CALENDAR_FIELDS;
        boolean reset = false;
        boolean center = true;

        for (int field : fields) {
            if (!reset) {
                if (field == startField) {
                    reset = true;
                }

                continue;
            }

            if (center) {
                int min = calendar.getActualMinimum(field);
                int max = calendar.getActualMaximum(field);
                calendar.set(field, (min + max) / 2);
                // Centering goes on only while ranges have an odd count; for MONTH in a 31-day
                // month, the day becomes 16 and the hour is still centered.
                if ( ((max - min) + 1) % 2 == 0) {
                    // Even number of values, now we are no longer able to center it exactly
                    center = false;
                }
                continue;
            }

            calendar.set(field, calendar.getActualMinimum(field));
        }
    }

    /**
     * Same walk as centerAfterField, but every later field gets its actual minimum; after
     * HOUR_OF_DAY, the minute, second and millisecond all become 0.
     */
    public static void resetToMinimumAfter(Calendar calendar, int startField) {
        int fields[] = CALENDAR_FIELDS;
        boolean reset = false;

        for (int field : fields) {
            if (!reset) {
                if (field == startField) {
                    reset = true;
                }

                continue;
            }

            calendar.set(field, calendar.getActualMinimum(field));
        }
    }
}
