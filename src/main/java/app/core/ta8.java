/*
 * Returns true only for a non-null layout where f gives both offsets values at or past the text
 * length minus one, or gives both negative values.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutResult;

public final class ta8 {
    public static final boolean a(TextLayoutResult layout, long start, long end) {
        boolean result = false;
        if (layout != null) {
            int size = layout.a.a.a.length();
            int line0 = layout.f(start);
            int line1 = layout.f(end);
            int last = size - 1;
            // For example, with a length of 10, last is 9: f results 9 and 12 give true, 3 and 12
            // give false, and -1 and -1 give true.
            if (line0 >= last && line1 >= last || line0 < 0 && line1 < 0) {
                result = true;
            }
        }
        return result;
    }
}
