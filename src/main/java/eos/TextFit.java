package eos;

import android.graphics.drawable.Drawable;
import android.view.View;

/** View helpers of the title bar. */
public final class TextFit {

    public static void setBackground(Drawable drawable, View view) {
        view.setBackground(drawable);
    }
}
