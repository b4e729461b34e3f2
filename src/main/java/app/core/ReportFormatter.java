/*
 * Builds the display text of a product report: the title, bold while unread, then the message on a
 * following line.
 */
package app.core;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public final class ReportFormatter {
    public static boolean hasText(CharSequence text) {
        // Text made only of whitespace counts as empty, so such a title or message is left out.
        return text != null && text.toString().trim().length() > 0;
    }

    public static void appendReport(ProductReport report, boolean read, SpannableStringBuilder builder) {
        String title = report.getTitle();
        if (hasText(title)) {
            int start = builder.length();
            builder.append(title);
            if (!read) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        String message = report.getMessage();
        if (hasText(message)) {
            // The newline goes in only after existing text, including text the caller put there
            // before.
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(message);
        }
    }
}
