package eos.uptrade.ui_components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

/**
 * Material button of the UI kit. It can show a smaller second line under its text and a spinner
 * in place of its icon while loading.
 */
public class EosUiButton extends MaterialButton {
    private CharSequence mainText;
    private String subText;
    private boolean isLoading;
    private Drawable iconDrawable;

    public EosUiButton(Context context) {
        this(context, null);
    }

    public EosUiButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.eosUiButtonPrimaryStyle);
    }

    public EosUiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The text is kept as given, and the sub text, if any, is shown as a second line below it.
     * TextView's constructor calls this before the fields are set, when there is no sub text yet.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        this.mainText = text;
        super.setText(withSubText(text, this.subText), type);
    }

    public final String getSubText() {
        return this.subText;
    }

    /**
     * Null or empty removes the second line.
     */
    public final void setSubText(String subText) {
        this.subText = subText;
        super.setText(withSubText(this.mainText, subText), BufferType.NORMAL);
    }

    private static CharSequence withSubText(CharSequence text, String subText) {
        if (TextUtils.isEmpty(subText)) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text != null) {
            builder.append(text).append('\n');
        }
        int start = builder.length();
        builder.append(subText);
        // The second line is drawn at 80 % of the button's text size.
        builder.setSpan(new RelativeSizeSpan(0.8f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public final Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    /**
     * Null removes the icon. While loading, the icon is stored and shown once loading ends.
     */
    public final void setIconDrawable(Drawable drawable) {
        this.iconDrawable = drawable;
        if (!this.isLoading) {
            setIcon(drawable);
        }
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    /**
     * While loading, a spinner in the text colour takes the icon's place. Clicks and the enabled
     * state are left as they are.
     */
    public final void setLoading(boolean loading) {
        if (this.isLoading == loading) {
            return;
        }
        this.isLoading = loading;
        if (loading) {
            CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(getContext(), null, 0, com.google.android.material.R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall);
            spec.indicatorColors = new int[]{getCurrentTextColor()};
            this.iconDrawable = getIcon();
            setIcon(IndeterminateDrawable.createCircularDrawable(getContext(), spec));
        } else {
            setIcon(this.iconDrawable);
        }
    }
}
