package de.rendavia.mticket.options;

import android.view.Menu;
import android.view.MenuInflater;

import de.rendavia.mticket.backend.BackendManager;

import eos.IdResources;
import eos.StringIds;

/**
 * Shows various options for services of the mobileappkit.
 */
public class ServiceOptionFragment extends BaseOptionFragment {

    public static final String TAG = "ServiceOptionFragment";
    private static final String FALLBACK_FILE_NAME = "service_options";


    @Override
    protected OptionStructure getOptionStructure() {
        // The active backend names the options file to read; FALLBACK_FILE_NAME is handed to
        // readOptionFile as the second, alternative name.
        return super.readOptionFile(BackendManager.getActiveBackend().getServiceOptionsFilename(), FALLBACK_FILE_NAME);
    }

    /**
     * Inflates no menu of its own and does not call super; it only drops the services entry from
     * the menu it is given, since this screen is that entry's target.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // remove "Services..." menu entry as we are already here
        menu.removeItem(IdResources.tickeos_main_menu_services);
    }

    @Override
    protected void setupNavigation() {
        // Runs before the headline is set, so the services headline below is the last one applied.
        super.setupNavigation();

        // Change navigation header to display services
        getNavigationController().setHeadline(mActivity.getResources().getString(StringIds.eos_ms_headline_services));
    }

    @Override
    public boolean isAuthenticationRequired() {
        //no authentication needed for services screen
        return false;
    }
}
