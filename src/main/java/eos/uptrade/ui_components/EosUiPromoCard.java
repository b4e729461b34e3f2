/*
 * Card with an optional headline, subtitle and image, each hidden when empty. The constructor
 * inflates the content and sets the elevation from a theme dimension and a border background. It
 * then passes the styled texts and image through the public setters, so the same visibility rules
 * apply to XML and to code. Each text setter ends in handleTextMarginAndGravity, which recomputes
 * padding and alignment from the current visibility of both text views.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import app.core.ThemeUtils2;

public final class EosUiPromoCard extends CardView {

    private final TextView headlineView;
    private final TextView subtitleView;
    private final ImageView imageView;

    public EosUiPromoCard(Context context) {
        this(context, null);
    }

    public EosUiPromoCard(Context context, AttributeSet attrs) {
        // Default styling comes from the eosUiPromoCardStyle theme attribute.
        this(context, attrs, R.attr.eosUiPromoCardStyle);
    }

    public EosUiPromoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.eos_ui_promo_card, this);

        headlineView = findViewById(R.id.eos_ui_promo_card_headline);
        subtitleView = findViewById(R.id.eos_ui_promo_card_subtitle);
        imageView = findViewById(R.id.eos_ui_promo_card_image);

        setElevation(ThemeUtils2.getDimensionPixelSizeFromAttr(context, R.attr.eosUiDimButtonElevation));

        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.EosUiPromoCard, defStyleAttr, 0);
        setBackground(ContextCompat.getDrawable(context, R.drawable.eos_ui_list_item_border));
        setHeadlineText(styledAttrs.getText(R.styleable.EosUiPromoCard_eosUiPromoCardHeadline));
        setSubtitleText(styledAttrs.getText(R.styleable.EosUiPromoCard_eosUiPromoCardSubtitle));
        setImageDrawable(styledAttrs.getDrawable(R.styleable.EosUiPromoCard_eosUiPromoCardImage));
        styledAttrs.recycle();
    }

    private void handleTextMarginAndGravity() {
        // A lone headline gets 12 px of bottom padding and centred text, and a lone subtitle gets
        // 12 px of top padding. When both or neither show, both views return to zero padding and
        // start alignment.
        if (subtitleView.getVisibility() == GONE && headlineView.getVisibility() == VISIBLE) {
            headlineView.setPadding(0, 0, 0, 12);
            headlineView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        else if (subtitleView.getVisibility() == VISIBLE && headlineView.getVisibility() == GONE) {
            subtitleView.setPadding(0, 12, 0, 0);
            subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        else {
            headlineView.setPadding(0, 0, 0, 0);
            headlineView.setGravity(Gravity.START);
            subtitleView.setPadding(0, 0, 0, 0);
            subtitleView.setGravity(Gravity.START);
        }
    }

    public CharSequence getHeadlineText() {
        return headlineView.getText();
    }

    public Drawable getImageDrawable() {
        return imageView.getDrawable();
    }

    public CharSequence getSubtitleText() {
        return subtitleView.getText();
    }

    public void setHeadlineText(CharSequence text) {
        headlineView.setText(text);
        // Null, empty or whitespace-only text hides the view, though the text is still stored.
        headlineView.setVisibility(text == null || StringsKt.isBlank(text) ? GONE : VISIBLE);
        handleTextMarginAndGravity();
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        // Visibility follows what the ImageView holds after the call, so a null drawable hides it.
        imageView.setVisibility(getImageDrawable() == null ? GONE : VISIBLE);
    }

    public void setSubtitleText(CharSequence text) {
        subtitleView.setText(text);
        subtitleView.setVisibility((text == null) || StringsKt.isBlank(text) ? GONE : VISIBLE);
        handleTextMarginAndGravity();
    }
}
