package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class ColoredTextBuilder
{
    public SpannableStringBuilder text;

    public final void setColoredText(int colorIdAttr, Context context, String str)
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str);
        // Flag 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at either end also takes
        // the colour. Each call replaces text.
        ssb.setSpan(new ForegroundColorSpan(ThemeUtils2.getThemeAttributeData(context, colorIdAttr)), 0, ssb.length(), 33);
        text = ssb;
    }
}
