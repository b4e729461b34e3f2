/*
 * Only holds the Android Context it is constructed with.
 */
package app.core;

public final class WebLinkHandler {
    public final android.content.Context context;

    public WebLinkHandler(android.content.Context context) {
        this.context = context;
    }
}
