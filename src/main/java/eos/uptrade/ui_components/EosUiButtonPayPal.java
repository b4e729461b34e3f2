package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import eos.uptrade.ui_components.utility.EosUiViewUtilitiesKt;
import app.core.EmptyMarker21;

import java.util.Locale;

/**
 * Displays an EOS UI button with PayPal styling. This button can be customized with
 * text and a type attribute to display either a "buy" or "proceed" style
 * Attributes:
 *   eosUiButtonPayPalText: The button's text.
 *
 *   eosUiButtonPayPalType: The type of button to display. It can be "buy" or "proceed".
 *
 */
public class EosUiButtonPayPal extends FrameLayout {

    private boolean isLoading;
    private TextView buttonTextView;

    private ProgressBar progressBar;
    private View progressBarBackground;

    public EosUiButtonPayPal(Context context) {
        // Mask 14 is 2+4+8: attrs null, no style attribute, and
        // R.style.EosUi_Widget_Button_PayPal_Buy as the style resource.
        this(context, null, 0, 0, 14, null);
    }

    public EosUiButtonPayPal(Context context, AttributeSet attrs) {
        // Mask 12 keeps attrs and defaults the style attribute to 0 and the style resource to the
        // Buy style.
        this(context, attrs, 0, 0, 12, null);
    }

    public EosUiButtonPayPal(Context context, AttributeSet attrs, int defStyleAttr) {
        // Mask 8 defaults only the style resource.
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    public EosUiButtonPayPal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        int[] styleable = R.styleable.EosUiButtonPayPal;
        // Attributes are read before inflating because the type picks the layout. Type 0, which is
        // also the value when absent, always uses the buy layout with the logo on the left, in any
        // locale.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
        // Type 1 is "proceed"; in German the PayPal logo goes to the right of the text.
        View.inflate(context, obtainStyledAttributes.getInt(R.styleable.EosUiButtonPayPal_eosUiButtonPayPalType, 0) == 1 ? Locale.getDefault().getLanguage().equals("de") ? R.layout.eos_ui_button_proceed_with_paypal_logo_right : R.layout.eos_ui_button_proceed_with_paypal_logo_left : R.layout.eos_ui_button_buy_with_paypal_logo_left, this);
        // Every layout chosen above must contain buttonText, progressBar and progressBarBG.
        View textView = findViewById(R.id.buttonText);
        this.buttonTextView = (TextView) textView;
        View progressView = findViewById(R.id.progressBar);
        this.progressBar = (ProgressBar) progressView;
        View progressBackgroundView = findViewById(R.id.progressBarBG);
        this.progressBarBackground = progressBackgroundView;
        setText(obtainStyledAttributes.getText(R.styleable.EosUiButtonPayPal_eosUiButtonPayPalText));
        obtainStyledAttributes.recycle();
    }

    public final CharSequence getText() {
        return this.buttonTextView.getText();
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Context context = getContext();
        // The enabled and disabled alpha values come from fraction resources.
        setAlpha(EosUiViewUtilitiesKt.getFraction(context, enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled));
    }

    /**
     * Only shows or hides the spinner and its background. isLoading is stored, but clicks and
     * enabled state are left unchanged.
     */
    public final void setLoading(boolean loading) {
        this.isLoading = loading;
        if (loading) {
            this.progressBar.setVisibility(android.view.View.VISIBLE);
            this.progressBarBackground.setVisibility(android.view.View.VISIBLE);
            return;
        }
        // INVISIBLE keeps the space reserved, so the button does not change size when loading
        // toggles.
        this.progressBar.setVisibility(android.view.View.INVISIBLE);
        this.progressBarBackground.setVisibility(android.view.View.INVISIBLE);
    }

    public final void setText(CharSequence charSequence) {
        this.buttonTextView.setText(charSequence);
    }

    // Bits 2, 4 and 8 of mask select the defaults for attributeSet, defStyleAttr and defStyleRes.
    public EosUiButtonPayPal(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, EmptyMarker21 marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? R.style.EosUi_Widget_Button_PayPal_Buy : defStyleRes);
    }
}
