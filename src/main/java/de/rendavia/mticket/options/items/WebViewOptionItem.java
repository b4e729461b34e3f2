/*
 * Opens the item's URL inside the app by pushing a ViewInformationFragment, titled with the
 * information headline, through the hosting TickeosActivity's fragment manager. The URL is first
 * passed through UriHelper.formatUrl. No backend licence is needed, so the item is never hidden by
 * feature checks.
 */
package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import app.core.UriHelper;
import de.rendavia.mticket.fragment.web.information.ViewInformationFragment;
import de.rendavia.mticket.options.BaseOptionFragment;

import eos.StringIds;

/**
 * This OptionItem offers the user to see a certain URL in an internal WebView inside the TICKeosFragment.
 */
public class WebViewOptionItem extends BaseOptionItemUrl {

    @Override
    public void onAction(final @NonNull BaseOptionFragment fragment) {
        if (fragment.getActivity() instanceof TickeosActivity) {
            TickeosActivity activity = (TickeosActivity) fragment.getActivity();
            String title = activity.getResources().getString(StringIds.eos_ms_headline_information);
            // The formatted form, not the raw url field, is what the web fragment loads.
            String formattedUrl = UriHelper.formatUrl(this.url);
            ViewInformationFragment viewInformationFragment = new ViewInformationFragment(formattedUrl, title, true, true);
            // The transaction is tagged "ViewInformationFragment", which lets the fragment manager
            // find it by that name.
            activity.getEosFragmentManager().performFragmentTransaction(viewInformationFragment, null, true, "ViewInformationFragment");
        } else {
            throw new IllegalStateException("Couldn't perform Action without TickeosActivity");
        }
    }

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        // Offered regardless of backend features.
        return true;
    }
}
