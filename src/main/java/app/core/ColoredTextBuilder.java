package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class ColoredTextBuilder
{
    public SpannableStringBuilder text;

    public final void setColoredText(int colorIdAttr, Context context, String str)
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(str);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either end does not take
        // the colour. Each call replaces text.
        ssb.setSpan(new ForegroundColorSpan(ThemeUtils2.getThemeAttributeData(context, colorIdAttr)), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text = ssb;
    }
}
