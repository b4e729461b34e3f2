/*
 * Info option that is always available and, when bound, opens its formatted url with the app that
 * handles an ACTION_VIEW intent.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

public class BrowserOption extends UrlBase {

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return true;
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        infoOptionFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UriHelper.formatUrl(url))));
    }
}
