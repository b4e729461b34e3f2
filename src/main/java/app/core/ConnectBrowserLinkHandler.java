/*
 * Handles an external link from the connect browser by firing the host's external-link action,
 * without passing the link on.
 */
package app.core;

import java.net.URI;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectBrowserLinkHandler implements ExternalLinkHandler {
    public final ConnectBrowserFragment fragment;

    public ConnectBrowserLinkHandler(ConnectBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void open(URI linkUri) {
        // linkUri is not read here.
        ConnectBrowserFragment.Companion companion = ConnectBrowserFragment.Companion;
        BrowserBaseFragment base = this.fragment;
        Intrinsics.checkNotNullParameter(base, "");
        base.host.externalLinkAction().trigger();
    }
}
