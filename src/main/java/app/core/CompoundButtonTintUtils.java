/*
 * Static helpers that forward reads and writes of a button's tint list and tint mode straight to
 * the CompoundButton's own methods. They add no checks or conversion, and each call acts only on
 * the given button.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public final class CompoundButtonTintUtils {
    public static void setButtonTintList(CompoundButton compoundButton, ColorStateList tint) {
        compoundButton.setButtonTintList(tint);
    }

    public static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode tintMode) {
        compoundButton.setButtonTintMode(tintMode);
    }

    public static ColorStateList getButtonTintList(CompoundButton compoundButton) {
        return compoundButton.getButtonTintList();
    }

    public static PorterDuff.Mode getButtonTintMode(CompoundButton compoundButton) {
        return compoundButton.getButtonTintMode();
    }
}
