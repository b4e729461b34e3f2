package de.rendavia.mticket.options.items;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.options.BaseOptionFragment;

/**
 * This OptionItem offers the user to open a certain URL, e.g. in the Play Store.
 */
public class PlayStoreOptionItem extends BaseOptionItemUrl {

    /**
     * Hands the stored url to the system as a VIEW intent, so the url's scheme decides which app
     * opens it.
     */
    @Override
    public void onAction(final @NonNull BaseOptionFragment fragment) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        fragment.getActivity().startActivity(marketIntent);
    }

    /**
     * No backend feature is needed, so the licence check never hides this item.
     */
    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        return true;
    }
}
