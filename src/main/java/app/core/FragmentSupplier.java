/*
 * Zero-argument function that extracts the fragment from the URL held by parsedUrl.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {
    public final ParsedUrl parsedUrl;

    public FragmentSupplier(ParsedUrl parsedUrl) {
        super(0);
        this.parsedUrl = parsedUrl;
    }

    // Returns the part of the URL after '#', or an empty string if there is none.
    @Override
    public final Object invoke() {
        ParsedUrl parsedUrl = this.parsedUrl;
        // indexOf gives -1 when '#' is absent, so adding one yields 0 for that case. For "a/b#top"
        // the '#' is at 3 and the result is "top". A trailing '#' also yields an empty string.
        int index = Strings.indexOf(parsedUrl.url, '#', 0, false, 6) + 1;
        String result;
        if (index == 0) {
            result = "";
        } else {
            result = parsedUrl.url.substring(index);
            Checks.checkNotNullValue(result, "this as java.lang.String).substring(startIndex)");
        }
        return result;
    }

}
