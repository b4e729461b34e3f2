package app.core;

import android.graphics.Paint;

public final class uq6 {

    public static final int DEFAULT_FLAGS;

    public static final class PaintGlyphApi {
        /**
         * Paint.hasGlyph exists from Android API level 23.
         */
        public static boolean hasGlyph(Paint paint, String str) {
            return paint.hasGlyph(str);
        }
    }

    static {
        DEFAULT_FLAGS = 0;
        new ThreadLocal<>();
    }
}
