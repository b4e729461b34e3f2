package app.core;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.fragment.seasonticketmanagement.SeasonTicketManagementFragment;

/**
 * The info screen's season ticket item (type "season_ticket"), as the shop's SeasonTicketManagementOptionItem: offered
 * with the season ticket management licence, for every auth type, it opens the season ticket management screen.
 */
public final class SeasonTicketOption extends BaseOptionItem {

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.getLicenses().contains("mobileShop.SeasonTicketManagement");
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        if (!(infoOptionFragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform action without TickeosActivity!");
        }
        ((TickeosActivity) infoOptionFragment.getActivity()).getFragmentNavigator()
                .showFragment(new SeasonTicketManagementFragment(), null, true, SeasonTicketManagementFragment.TAG);
    }
}
