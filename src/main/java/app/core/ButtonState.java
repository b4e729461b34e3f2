/*
 * Immutable description of a button's visibility, label, enabled flag and loading flag, compared
 * field by field. DEFAULT is hidden, disabled and not loading, with an empty LiteralText label.
 * The static create overloads route through Factory.createVisible, which always yields a visible,
 * non-loading state; the one-argument form passes a mask that makes createVisible enable the
 * button.
 */
package app.core;

import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonState {
    public static final Factory Companion = new Factory();
    public static final ButtonState DEFAULT;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isVisible;
    public final Spannable2 text;

    static {
        Parcelable.Creator<LiteralText> creator = LiteralText.CREATOR;
        DEFAULT = new ButtonState(false, new LiteralText(""), false, false);
    }

    public ButtonState(boolean isVisible, Spannable2 text, boolean isEnabled, boolean isLoading) {
        this.isVisible = isVisible;
        this.text = text;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ButtonState)) {
            return false;
        }
        ButtonState buttonState = (ButtonState) other;
        if (this.isVisible != buttonState.isVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, buttonState.text)) {
            return false;
        }
        if (this.isEnabled != buttonState.isEnabled) {
            return false;
        }
        if (this.isLoading != buttonState.isLoading) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each boolean counts as 1 or 0, and fields are folded with 31 in the order equals checks
        // them; for example visible, enabled and not loading give (((1 * 31 + text.hashCode()) *
        // 31) + 1) * 31 + 0.
        boolean z = this.isVisible;
        int i = 1;
        if (z) {
            z = true;
        }
        int result = z ? 1 : 0;
        int result2 = ((result * 31) + this.text.hashCode()) * 31;
        boolean z2 = this.isEnabled;
        if (z2) {
            z2 = true;
        }
        int result3 = (result2 + (z2 ? 1 : 0)) * 31;
        boolean z3 = this.isLoading;
        if (!z3) {
            i = z3 ? 1 : 0;
        }
        return result3 + i;
    }

    @Override
    public final String toString() {
        return "ButtonState(isVisible=" + this.isVisible + ", text=" + this.text + ", isEnabled=" + this.isEnabled + ", isLoading=" + this.isLoading + ")";
    }

    /**
     * Mask 2 makes createVisible replace the false passed here with true, so the result is visible
     * and enabled.
     */
    public static ButtonState create(Spannable2 text) {
        return Factory.createVisible(Companion, text, false, 2);
    }

    /**
     * Mask 0 keeps the caller's isEnabled as given.
     */
    public static ButtonState create(Spannable2 text, boolean isEnabled) {
        return Factory.createVisible(Companion, text, isEnabled, 0);
    }

    public static final class Factory {
        // Bit 2 of the mask means isEnabled was not given and defaults to true.
        public static ButtonState createVisible(Factory factory, Spannable2 text, boolean z, int i) {
            if ((i & 2) != 0) {
                z = true;
            }
            factory.getClass();
            // isLoading is always false here; a loading state has to come from the constructor.
            return new ButtonState(true, text, z, false);
        }
    }
}
