/*
 * Provides shared size and style spans and turns HTML into a SpannableStringBuilder whose links
 * open inside the app. getHTMLSpannable parses the HTML. makeLinkClickable then swaps each URLSpan
 * for a ClickableSpan that pushes an information fragment through the activity's fragment manager.
 */
package de.rendavia.mticket.helper;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.text.HtmlCompat;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.fragment.web.information.ViewInformationFragment;

public class SpanUtils {

    public static final String TAG = "SpanUtils";

    /**
     * Each constant is a single shared span instance that scales text by a fixed factor relative
     * to the surrounding text.
     */
    public static final RelativeSizeSpan SPAN_HEAD = new RelativeSizeSpan(1.2f);

    public static final RelativeSizeSpan SPAN_HEAD2 = new RelativeSizeSpan(1.4f);

    public static final RelativeSizeSpan SPAN_SMALL = new RelativeSizeSpan(0.9f);

    public static final RelativeSizeSpan SPAN_SMALL2 = new RelativeSizeSpan(0.7f);

    public static final StyleSpan SPAN_ITALIC = new StyleSpan(Typeface.ITALIC);

    private SpanUtils() {
        //empty method
    }

    /**
     * Removes all spans and all text and returns the same builder, so a caller can clear it and
     * refill it in one chain.
     */
    public static SpannableStringBuilder clear(SpannableStringBuilder ssb) {
        ssb.clearSpans();
        ssb.clear();
        return ssb;
    }

    public static SpannableStringBuilder getHTMLSpannable(final TickeosActivity activity, final String content) {
        final Spanned spanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // The span array is taken once up front, so replacing spans inside the loop does not
        // change which links are visited.
        final URLSpan[] spans = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : spans) {
            makeLinkClickable(activity, spannableStringBuilder, span);
        }
        return spannableStringBuilder;
    }

    private static void makeLinkClickable(final TickeosActivity activity, SpannableStringBuilder strBuilder,
                                          final URLSpan span) {
        // Start, end and flags are read before the URLSpan is removed, because a detached span no
        // longer has a position in the text.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The URL is read at click time from the captured span and opened in a
                // ViewInformationFragment added under the tag BaseWebFragment.
                String link = span.getURL();
                ViewInformationFragment to = new ViewInformationFragment(link, "", true, true);
                activity.getEosFragmentManager().performFragmentTransaction(to, "BaseWebFragment");
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the URLSpan leaves only the ClickableSpan on that range, so a tap runs onClick
        // instead of the default URL handling.
        strBuilder.removeSpan(span);
    }
}
