/*
 * Holds one Paint slot per thread, empty until that thread stores one.
 */
package app.core;

import android.graphics.Paint;

public final class PaintCache {

    public static final ThreadLocal<Paint> threadPaint = new ThreadLocal<>();

}
