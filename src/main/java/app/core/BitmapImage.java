/*
 * Presents an Android Bitmap as a BufferState: width is reported as position, height as capacity,
 * and a small code for the pixel config as limit, while reset asks the bitmap to prepare for
 * drawing.
 */
package app.core;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapImage implements BufferState {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

    @Override
    public final int getPosition() {
        return this.bitmap.getWidth();
    }

    @Override
    public final int getCapacity() {
        return this.bitmap.getHeight();
    }

    @Override
    public final int getLimit() {
        Bitmap.Config config = this.bitmap.getConfig();
        Intrinsics.checkNotNullExpressionValue(config, "bitmap.config");
        // ALPHA_8 gives 1, RGB_565 gives 2, RGBA_F16 gives 3 and HARDWARE gives 4; ARGB_4444 and
        // every other config give 0.
        return config == Bitmap.Config.ALPHA_8 ? 1 : config == Bitmap.Config.RGB_565 ? 2 : config == Bitmap.Config.ARGB_4444 ? 0 : config == Bitmap.Config.RGBA_F16 ? 3 : config == Bitmap.Config.HARDWARE ? 4 : 0;
    }

    @Override
    public final void reset() {
        this.bitmap.prepareToDraw();
    }
}
