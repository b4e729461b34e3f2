/*
 * No-argument lambda that reads the owner's pageContent size on every call, so callers see the
 * current size rather than a snapshot.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class SizeProvider extends Lambda implements Function0 {
    public final WebViewTicketUi owner;

    public SizeProvider(WebViewTicketUi webViewTicketUi) {
        super(0);
        this.owner = webViewTicketUi;
    }

    @Override
    public final Object invoke() {
        return owner.pageContent.size();
    }
}
