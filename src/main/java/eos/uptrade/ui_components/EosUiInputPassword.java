/*
 * A password field built on EosUiTextInput that adds a stepped strength bar and a requirements
 * message. It overrides getLayoutResource, getNormalEndIconMode and getShouldUseErrorIcon to
 * adjust the parent's setup. The constructor turns off the error icon, binds the bar and message,
 * and then reads the toggle icon and the bar's initial visibility from XML. Callers report a
 * strength from ZERO to EXTRASTRONG through setPasswordStrength, which recolors the bar and sets
 * its progress; the class never computes the strength itself.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.core.ContextAttrExtensionsKt;
import app.core.ContextResources;
import app.core.EmptyMarker21;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class EosUiInputPassword extends EosUiTextInput {

    /**
     * Strength levels for setPasswordStrength; the same number also becomes the bar's progress.
     */
    public static final int ZERO = 0;
    public static final int WEAK = 1;
    public static final int MEDIUM = 2;
    public static final int STRONG = 3;
    public static final int EXTRASTRONG = 4;

    private final EosUiProgressbarStepped passwordStrengthProgressBar;
    private final EosUiText passwordRequirementsTextView;
    /**
     * Last value given to setPasswordStrength; it starts at 0 and is not range-checked.
     */
    private int passwordStrength;

    public static final Companion Companion = new Companion(null);

    public EosUiInputPassword(Context context) {
        // Mask 6: no attributes and the default password style attribute.
        this(context, null, 0, 6, null);
    }

    public EosUiInputPassword(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public EosUiInputPassword(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, EmptyMarker21 marker) {
        // Bit 2 drops the attribute set, and bit 4 substitutes R.attr.eosUiTextInputPasswordStyle;
        // the marker is ignored.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? R.attr.eosUiTextInputPasswordStyle : defStyleAttr);
    }

    public EosUiInputPassword(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Passing 0 clears the error icon, in line with getShouldUseErrorIcon returning false.
        setErrorIconDrawable(0);
        View findViewById = findViewById(R.id.eos_ui_password_strength_bar);
        this.passwordStrengthProgressBar = (EosUiProgressbarStepped) findViewById;
        View findViewById2 = findViewById(R.id.eos_ui_password_strength_indicator_text);
        this.passwordRequirementsTextView = (EosUiText) findViewById2;
        int[] eosUiInputPassword = R.styleable.EosUiInputPassword;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, eosUiInputPassword, defStyleAttr, 0);
        // Without an eosUiPasswordIcon attribute, the toggle selector drawable is used; the
        // resolved drawable becomes the normal end icon.
        setIconPassword(ContextResources.DrawableResolver.resolveDrawable(context, obtainStyledAttributes.getResourceId(R.styleable.EosUiInputPassword_eosUiPasswordIcon, R.drawable.eos_ui_password_toggle_selector)));
        // The strength bar stays hidden unless the attribute is true.
        setPasswordStrengthVisibility(obtainStyledAttributes.getBoolean(R.styleable.EosUiInputPassword_eosUiPasswordStrengthVisibility, false));
        obtainStyledAttributes.recycle();
    }

    public final Drawable getIconPassword() {
        return getNormalEndIcon();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.eos_ui_input_field_password;
    }

    @Override
    public int getNormalEndIconMode() {
        return 1;
    }

    public final CharSequence getPasswordRequirementsText() {
        return this.passwordRequirementsTextView.getText();
    }

    public final int getPasswordStrength() {
        return this.passwordStrength;
    }

    public final EosUiProgressbarStepped getPasswordStrengthProgressBar() {
        return this.passwordStrengthProgressBar;
    }

    public final boolean getPasswordStrengthVisibility() {
        // Read from the bar itself rather than a field, so an INVISIBLE bar also reports false.
        return this.passwordStrengthProgressBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean getShouldUseErrorIcon() {
        return false;
    }

    public final void setIconPassword(Drawable drawable) {
        setNormalEndIcon(drawable);
    }

    public final void setPasswordRequirementsText(CharSequence charSequence) {
        this.passwordRequirementsTextView.setText(charSequence);
        // Null or empty text hides the message line instead of leaving a blank gap.
        this.passwordRequirementsTextView.setVisibility(charSequence != null && charSequence.length() != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Colors by level: 1 is error, 2 and 3 are warning, and 4 is success. For 0 and unexpected
     * values, the previous color stays while progress still takes the raw value; e.g. going from 4
     * to 0 leaves the success color on an empty bar.
     */
    public final void setPasswordStrength(int strength) {
        this.passwordStrength = strength;
        if (strength == 1) {
            EosUiProgressbarStepped eosUiProgressbarStepped = this.passwordStrengthProgressBar;
            Context context = getContext();
            eosUiProgressbarStepped.setProgressColorStateList(ContextAttrExtensionsKt.resolveColorStateListAttr(context, R.attr.eosUiColorError));
        } else {
            if (strength == 2 || strength == 3) {
                EosUiProgressbarStepped eosUiProgressbarStepped2 = this.passwordStrengthProgressBar;
                Context context = getContext();
                eosUiProgressbarStepped2.setProgressColorStateList(ContextAttrExtensionsKt.resolveColorStateListAttr(context, R.attr.eosUiColorWarning));
            } else if (strength == 4) {
                EosUiProgressbarStepped eosUiProgressbarStepped3 = this.passwordStrengthProgressBar;
                Context context = getContext();
                eosUiProgressbarStepped3.setProgressColorStateList(ContextAttrExtensionsKt.resolveColorStateListAttr(context, R.attr.eosUiColorSuccess));
            }
        }
        this.passwordStrengthProgressBar.setProgress(this.passwordStrength);
    }

    public final void setPasswordStrengthVisibility(boolean visible) {
        this.passwordStrengthProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty holder; the marker constructor only forwards to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(EmptyMarker21 marker) {
            this();
        }

    }

    /**
     * Marks ints meant to be a strength constant; the annotation is dropped after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EosUiInputPasswordStrength {
    }
}
