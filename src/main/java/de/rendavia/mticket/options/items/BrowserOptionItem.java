/*
 * Option entry that opens its configured url in an external viewer through an ACTION_VIEW intent,
 * and it counts as licensed for every backend.
 */
package de.rendavia.mticket.options.items;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.structure.Backend;
import app.core.UriHelper;
import de.rendavia.mticket.options.BaseOptionFragment;

/**
 * An object representing an option item used to open
 * a new browser window.
 */
public class BrowserOptionItem extends BaseOptionItemUrl {

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return true;
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        // The url is passed through UriHelper.formatUrl before parsing, and the activity is
        // started through the fragment.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UriHelper.formatUrl(url))));
    }

}
