/*
 * Shows a consent text with tappable links, an optional switch and an error line, inflated from
 * eos_ui_list_item_customer_consent into this ConstraintLayout. Whether the switch exists is not
 * stored in a flag: it is the switch's own visibility. setHasSwitch writes that visibility, and
 * getHasSwitch, getSwitchView and setEnabled read it. Only the has-switch flag comes from XML; the
 * text and the error message are set from code.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.ContextAttrExtensionsKt;
import app.core.EmptyMarker21;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EosUiListItemCustomerConsent extends ConstraintLayout {
    private final TextView consentTextView;
    private final EosUiSwitch consentSwitch;
    private EosUiSwitch switchView;
    private final TextView error;

    public EosUiListItemCustomerConsent(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EosUiListItemCustomerConsent(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EosUiListItemCustomerConsent(Context context, AttributeSet attrs, int defStyleAttr, int mask, EmptyMarker21 marker) {
        // Uses the same mask scheme as the other list items: bit 2 drops attrs and bit 4 replaces
        // defStyleAttr with 0, so no default style attribute applies to this view.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final CharSequence getErrorMessage() {
        return this.error.getText();
    }

    public final boolean getHasSwitch() {
        return this.consentSwitch.getVisibility() == View.VISIBLE;
    }

    public final EosUiSwitch getSwitchView() {
        // Callers get null whenever the switch is GONE, so a hidden switch cannot be reached
        // through this getter.
        if (getHasSwitch()) {
            return this.consentSwitch;
        }
        return null;
    }

    public final CharSequence getText() {
        return this.consentTextView.getText();
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Because this goes through getSwitchView, a hidden switch is skipped and keeps the
        // enabled state it had before. Call setEnabled again after setHasSwitch(true) if the two
        // must agree.
        EosUiSwitch switchView = getSwitchView();
        if (switchView != null) {
            switchView.setEnabled(enabled);
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The alpha goes to the whole layout, so the text, the switch and the error line fade
        // together.
        setAlpha(context.getResources().getFraction(enabled ? R.fraction.eos_ui_alpha_enabled : R.fraction.eos_ui_alpha_disabled, 1, 1));
    }

    public final void setErrorMessage(CharSequence charSequence) {
        this.error.setText(charSequence);
        // Null or blank text hides the error line with GONE, so clearing the error also frees its
        // space.
        this.error.setVisibility((charSequence == null || StringsKt.isBlank(charSequence)) ? View.GONE : View.VISIBLE);
    }

    public final void setHasSwitch(boolean hasSwitch) {
        this.consentSwitch.setVisibility(hasSwitch ? View.VISIBLE : View.GONE);
    }

    public final void setText(CharSequence charSequence) {
        this.consentTextView.setText(charSequence);
    }

    public EosUiListItemCustomerConsent(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(context, R.layout.eos_ui_list_item_customer_consent, this);
        View textViewFound = findViewById(R.id.eos_ui_list_item_customer_consent_text);
        Intrinsics.checkNotNullExpressionValue(textViewFound, "findViewById(...)");
        TextView textView = (TextView) textViewFound;
        this.consentTextView = textView;
        View switchViewFound = findViewById(R.id.eos_ui_list_item_customer_consent_switch);
        Intrinsics.checkNotNullExpressionValue(switchViewFound, "findViewById(...)");
        this.consentSwitch = (EosUiSwitch) switchViewFound;
        // LinkMovementMethod makes the link spans in the consent text respond to taps; without it
        // they would render but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The link color comes from resolveColorStateListAttr applied to R.attr.eosUiColorPrimary
        // in this context.
        textView.setLinkTextColor(ContextAttrExtensionsKt.resolveColorStateListAttr(context, R.attr.eosUiColorPrimary));
        View errorView = findViewById(R.id.eos_ui_list_item_customer_consent_error);
        Intrinsics.checkNotNullExpressionValue(errorView, "findViewById(...)");
        this.error = (TextView) errorView;
        int[] styleable = R.styleable.EosUiListItemCustomerConsent;
        Intrinsics.checkNotNullExpressionValue(styleable, "EosUiListItemCustomerConsent");
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, styleable, defStyleAttr, 0);
        // The default is false, so a consent item declared without the attribute starts with its
        // switch GONE and getSwitchView returning null.
        setHasSwitch(styledAttributes.getBoolean(R.styleable.EosUiListItemCustomerConsent_eosUiListItemCustomerConsentHasSwitch, false));
        styledAttributes.recycle();
    }
}
