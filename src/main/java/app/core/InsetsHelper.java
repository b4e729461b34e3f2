/*
 * Static pass-through that sets insets for the given type mask on a WindowInsets builder.
 */
package app.core;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsHelper {

    public static void setInsets(WindowInsets.Builder builder, int typeMask ,Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
