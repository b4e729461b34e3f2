package app.core;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter which does not allow to enter a higher value then specified by {@link #maxValue}.
 */
public final class MaxValueInputFilter implements InputFilter {

    public final int maxValue;

    public MaxValueInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned target, int targetStart,
            int targetEnd) {
        try {
            // Checks the whole text as it would read after the edit. With maxValue 99, typing 5
            // after 1 tests 15.
            StringBuilder builder = new StringBuilder(target);
            builder.replace(targetStart, targetEnd, source.subSequence(start, end).toString());
            // Empty, non-numeric or int-overflowing text throws here and is rejected below.
            int input = Integer.parseInt(builder.toString());
            if (input <= maxValue) {
                // null keeps the edit as typed.
                return null;
            }
        } catch (NumberFormatException e) {
            // nothing to do here
        }

        return "";
    }
}
