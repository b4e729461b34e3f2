/*
 * Always offered. Binding starts an ACTION_SENDTO activity on the inherited url, and startActivity
 * throws if no app can handle it.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

public class EmailOption extends UrlBase {

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return true;
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        infoOptionFragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(this.url)));
    }
}
