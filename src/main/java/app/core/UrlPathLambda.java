/*
 * Function that returns the path part of a parsed URL, from the first slash after the scheme up to
 * any fragment mark.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class UrlPathLambda extends Lambda implements Function0 {
    public final ParsedUrl parsedUrl;

    public UrlPathLambda(ParsedUrl parsedUrl) {
        super(0);
        this.parsedUrl = parsedUrl;
    }

    @Override
    public final Object invoke() {
        ParsedUrl parsedUrl = this.parsedUrl;
        int pathStart = StringsKt.indexOf(parsedUrl.url, '/', parsedUrl.scheme.name.length() + 3, false);
        String path;
        // With no slash after the host the path is empty, not a single slash.
        if (pathStart == -1) {
            path = "";
        } else {
            String url = parsedUrl.url;
            // Only # ends the path, so a query string, if present, stays in the result.
            int fragmentStart = StringsKt.indexOf(url, '#', pathStart, false);
            if (fragmentStart == -1) {
                path = url.substring(pathStart);
            } else {
                path = url.substring(pathStart, fragmentStart);
            }
        }
        return path;
    }
}
