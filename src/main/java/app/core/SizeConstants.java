/*
 * Holds unset-value sentinels: the integer 0 and a Compose size whose width and height are both
 * NaN.
 */
package app.core;

import androidx.compose.ui.geometry.SizeKt;

public final class SizeConstants {
    public static final int UNSPECIFIED_INT;
    public static final long UNSPECIFIED_SIZE;

    static {
        UNSPECIFIED_INT = 0;
        // A NaN size never equals another NaN size under float comparison, so check the unpacked
        // size with isNaN.
        UNSPECIFIED_SIZE = SizeKt.Size(Float.NaN, Float.NaN);
    }
}
