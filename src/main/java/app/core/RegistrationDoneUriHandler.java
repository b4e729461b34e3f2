package app.core;

import java.net.URI;

/**
 * Leaves the TConnect page once the registration is done; no result is delivered.
 */
public final class RegistrationDoneUriHandler implements ExternalLinkHandler {
    public final TConnectBrowserFragment fragment;

    public RegistrationDoneUriHandler(TConnectBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void open(URI uri) {
        this.fragment.navigateBack();
    }
}
