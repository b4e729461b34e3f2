/*
 * Maps an integer code to a Bitmap.Config: 0 ARGB_8888, 1 ALPHA_8, 2 RGB_565, 3 RGBA_F16, 4
 * HARDWARE, and any other value, negative included, ARGB_8888.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapConfigs {
  public static final Bitmap.Config toBitmapConfig(int config) {
    return config == 0
        ? Bitmap.Config.ARGB_8888
        : config == 1
            ? Bitmap.Config.ALPHA_8
            : config == 2
                ? Bitmap.Config.RGB_565
                : config == 3
                    ? Bitmap.Config.RGBA_F16
                    : config == 4
                        ? Bitmap.Config.HARDWARE
                        : Bitmap.Config.ARGB_8888;
  }
}
