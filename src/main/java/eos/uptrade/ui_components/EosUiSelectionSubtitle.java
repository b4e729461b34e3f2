/*
 * A frame layout that shows a headline and an optional subtitle in two text views inflated from a
 * layout, and bolds the headline while the view is activated. The context is wrapped in a Material
 * theme overlay first, and attributes are read with the same default style resource. The fields
 * keep the text exactly as given, while the text views show it with its first character
 * capitalized, so the getters return the uncapitalized input.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import java.util.Locale;

public final class EosUiSelectionSubtitle extends FrameLayout {
    private CharSequence headlineText;
    private final TextView headlineTV;
    private CharSequence subtitleText;
    private final TextView subtitleTV;

    public EosUiSelectionSubtitle(Context ctx) {
        this(ctx, null, 0, 6, null);
    }

    public EosUiSelectionSubtitle(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, 4, null);
    }

    public EosUiSelectionSubtitle(Context ctx, AttributeSet attrs, int styleAttr) {
        // The overlay must wrap the context handed to the superclass, so that the later
        // getContext() calls for attributes and inflation see it.
        super(MaterialThemeOverlay.wrap(ctx, attrs, styleAttr, EosUiSelectionSubtitleKt.DEF_STYLE_RES), attrs, styleAttr);
        TypedArray theme = getContext().obtainStyledAttributes(attrs, R.styleable.EosUiSelectionButtonSubtitle, styleAttr, EosUiSelectionSubtitleKt.DEF_STYLE_RES);
        try {
            // Inflation must come before the lookups, and both final text views must be assigned
            // before the setters below use them.
            inflate(getContext(), R.layout.eos_ui_selection_subtitle, this);
            View findViewById = findViewById(R.id.selection_title);
            this.headlineTV = (TextView) findViewById;
            View findViewById2 = findViewById(R.id.selection_subtitle);
            this.subtitleTV = (TextView) findViewById2;
            String string = theme.getString(R.styleable.EosUiSelectionButtonSubtitle_android_text);
            // android:text takes priority; the headline attribute is used only when it is absent.
            setHeadlineText(string == null ? theme.getString(R.styleable.EosUiSelectionButtonSubtitle_eosUiSelectionButtonSubtitleHeadline) : string);
            setSubtitleText(theme.getString(R.styleable.EosUiSelectionButtonSubtitle_eosUiSelectionButtonSubtitle));
        } finally {
            theme.recycle();
        }
    }

    public /* synthetic */ EosUiSelectionSubtitle(Context context, AttributeSet attributeSet, int styleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 nulls the attributes and bit 4 replaces the style attribute with the primary
        // subtitle style, so the one-argument constructor's 6 applies both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? R.attr.eosUiSelectionButtonPrimarySubtitleStyle : styleAttr);
    }

    public final CharSequence getHeadlineText() {
        return this.headlineText;
    }

    public final void setHeadlineText(CharSequence headlineText) {
        this.headlineText = headlineText;
        // For example "bus" is shown as "Bus" while getHeadlineText still returns "bus".
        this.headlineTV.setText(headlineText != null ? capitalizeFirstCharacter(headlineText) : null);
        headlineStyle(isActivated());
    }

    public final CharSequence getSubtitleText() {
        return this.subtitleText;
    }

    public final void setSubtitleText(CharSequence subtitleText) {
        this.subtitleText = subtitleText;
        this.subtitleTV.setText(subtitleText != null ? capitalizeFirstCharacter(subtitleText) : null);
        // The double negation reduces to isBlank, so null, empty or whitespace-only text gives
        // GONE (8) and anything else gives VISIBLE (0). For example "  " hides the subtitle.
        this.subtitleTV.setVisibility((subtitleText == null || !(StringsKt.isBlank(subtitleText) ^ true)) ? 8 : 0);
    }

    @Override // android.view.View
    public void setActivated(boolean activated) {
        // Only the headline changes appearance; the subtitle keeps its style in both states.
        headlineStyle(activated);
        super.setActivated(activated);
    }

    private final void headlineStyle(boolean activated) {
        int style = activated ? R.style.EosUiTextAppearance_Selection_Big_Bold : R.style.EosUiTextAppearance_Selection_Big;
        this.headlineTV.setTextAppearance(style);
    }

    // Uppercases the first character, using its title case form where that differs from upper case.
    private final String capitalizeFirstCharacter(CharSequence text) {
        String result = text.toString();
        Locale locale = Locale.getDefault();
        String source = result;
        // Empty text is returned unchanged, as is text whose first character is not lowercase,
        // such as "Bus" or "1 stop".
        if ((source.length() > 0) && Character.isLowerCase(source.charAt(0))) {
            StringBuilder stringBuilder = new StringBuilder();
            char charAt = source.charAt(0);
            char titlecaseChar = Character.toTitleCase(charAt);
            char firstChar = titlecaseChar;
            // A few characters have a title case form that differs from upper case, such as ǆ,
            // which becomes ǅ rather than Ǆ. All other characters go through locale-aware
            // String.toUpperCase, which can yield more than one character: "ß" becomes "SS".
            if (firstChar != Character.toUpperCase(charAt)) {
                stringBuilder.append(firstChar);
            } else {
                String substring = source.substring(0, 1);
                String upperCase = substring.toUpperCase(locale);
                stringBuilder.append(upperCase);
            }
            String substring2 = source.substring(1);
            result = stringBuilder.append(substring2).toString();
        }
        return result;
    }
}
