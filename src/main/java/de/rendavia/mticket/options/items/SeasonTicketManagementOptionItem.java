/*
 * Option item that opens season ticket management by pushing a SeasonTicketManagementFragment
 * through the hosting TickeosActivity's fragment manager. It is visible for every auth type and
 * offered only when the backend has the season ticket management feature.
 */
package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.seasonticketmanagement.SeasonTicketManagementFragment;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

public class SeasonTicketManagementOptionItem extends BaseOptionItem {

    @Override
    public boolean isRequiredLicenceActive(@NonNull Backend backend) {
        return backend.hasFeatureSeasonTicketManagement();
    }

    @Override
    public boolean isVisible(MobileShopAuthType mobileShopAuthType) {
        return true;
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        // The transaction needs TickeosActivity's own fragment manager, so any other host activity
        // cannot run this action.
        if (fragment.getActivity() instanceof TickeosActivity) {
            ((TickeosActivity) fragment.getActivity()).getEosFragmentManager().performFragmentTransaction(new SeasonTicketManagementFragment(), "SeasonTicketManagementFragment");
        } else {
            // A fragment hosted elsewhere, or already detached so that getActivity() is null, ends
            // up here.
            throw new IllegalStateException("couldn't perform action without TickeosActivity!");
        }
    }

}
