package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.text.StringsKt;
import app.core.EmptyMarker21;

/**
 * Component Description
 * The eos-ui-divider component displays a divider with an optional text and icon. It can be used
 * to separate sections in the user interface.
 *
 * Attributes
 *
 *   eosUiDividerText: The text to be displayed in the divider.
 *
 *   eosUiDividerIcon: The icon to be displayed in the divider when it has no text.
 *
 */
public final class EosUiDivider extends ConstraintLayout {

    private final EosUiIcon iconView;
    private final TextView textView;

    public EosUiDivider(Context context) {
        this(context, null, 0, 6, null);
    }

    public EosUiDivider(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Bits 2 and 4 of mask select the defaults for attributeSet and defStyleAttr.
    public EosUiDivider(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, EmptyMarker21 marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.eosUiDividerStyle : defStyleAttr);
    }

    public EosUiDivider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must precede the lookups and setters, which dereference the inflated views.
        View.inflate(context, R.layout.eos_ui_divider, this);
        View foundText = findViewById(R.id.divider_text_text);
        this.textView = (TextView) foundText;
        View foundIcon = findViewById(R.id.divider_icon);
        this.iconView = (EosUiIcon) foundIcon;
        int[] styleable = R.styleable.EosUiDivider;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);
        // Text is set before the icon, but each setter reruns updateVisibility, so the final state
        // reflects both.
        setText(obtainStyledAttributes.getText(R.styleable.EosUiDivider_eosUiDividerText));
        setIconDrawable(obtainStyledAttributes.getDrawable(R.styleable.EosUiDivider_eosUiDividerIcon));
        obtainStyledAttributes.recycle();
    }

    // The icon is only shown in place of a missing or blank text.
    private final void updateVisibility() {
        TextView textView = this.textView;
        CharSequence text = getText();
        boolean showIcon = true;
        // Text is shown only when it is non-null and not blank.
        textView.setVisibility(text != null && !StringsKt.isBlank(text) ? View.VISIBLE : View.GONE);
        EosUiIcon eosUiIcon = this.iconView;
        // The icon shows only when there is a drawable and no visible text. For example, with text
        // present, the icon stays hidden even when set.
        if (getIconDrawable() != null) {
            CharSequence currentText = getText();
            if (currentText != null && !StringsKt.isBlank(currentText)) {
                showIcon = false;
            }
        } else {
            showIcon = false;
        }
        eosUiIcon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    public final Drawable getIconDrawable() {
        return this.iconView.getIconDrawable();
    }

    public final CharSequence getText() {
        return this.textView.getText();
    }

    /**
     * Changing the icon must re-evaluate visibility because it depends on both text and drawable.
     */
    public final void setIconDrawable(Drawable drawable) {
        this.iconView.setIconDrawable(drawable);
        updateVisibility();
    }

    public final void setText(CharSequence charSequence) {
        this.textView.setText(charSequence);
        updateVisibility();
    }
}
