package de.rendavia.mticket.fragment.ticketlist;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import de.rendavia.mticket.helper.EosViewUtils;

/**
 * Status line of a ticket state (twin of app.core.ColoredTextBuilder): the status text coloured
 * with a theme colour attribute, plus the colour and overflow button background ids the state
 * chooses.
 */
public class StatusObject {
    private CharSequence text;
    private int colorId;
    private int buttonBackgroundId;

    public void setText(Context context, int stringId, int colorAttrId) {
        setText(context, context.getString(stringId), colorAttrId);
    }

    /**
     * Each call replaces the text. The colour span covers the whole text, inclusive at both ends.
     */
    public void setText(Context context, CharSequence value, int colorAttrId) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        builder.setSpan(new ForegroundColorSpan(EosViewUtils.getThemeColor(context, colorAttrId)), 0, builder.length(),
                SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        text = builder;
    }

    public CharSequence getText() {
        return text;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setButtonBackgroundId(int buttonBackgroundId) {
        this.buttonBackgroundId = buttonBackgroundId;
    }
}
