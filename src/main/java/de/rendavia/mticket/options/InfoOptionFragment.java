/*
 * Shows the information options screen, which works without a login. Its option list holds the
 * groups from a fixed base option file followed by those from the active backend's own info
 * options file when the backend names one, and the base class then filters the merged result. The
 * fragment also removes the info menu entry, sets the information headline, reports a page view to
 * tracking on resume and applies a username returned under request code 1.
 */
package de.rendavia.mticket.options;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.tracking.Tracking;

import eos.IdResources;
import eos.StringIds;

public class InfoOptionFragment extends BaseOptionFragment {

    public static final String TAG = "InfoOptionFragment";

    /**
     * Base info file that is always read; it is passed as both the file name and the fallback
     * name.
     */
    private static final String FALLBACK_FILE_NAME = "eos_ms_info_options";

    public InfoOptionFragment() {
        super();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    protected OptionStructure getOptionStructure() {
        OptionStructure options = new OptionStructure();

        String baseOptionFileName = FALLBACK_FILE_NAME;
        // Base groups are added first, so they come before any backend-specific groups.
        OptionStructure fileOptions = readOptionFile(baseOptionFileName, baseOptionFileName);
        options.addAllOptionGroups(fileOptions.getOptionGroups());

        String optionFileName = BackendManager.getActiveBackend().getInfoOptionsFilename();
        // A null file name means the backend adds nothing and only the base groups are shown.
        if (optionFileName != null) {
            fileOptions = readOptionFile(optionFileName, optionFileName);
            options.addAllOptionGroups(fileOptions.getOptionGroups());
        }

        // Filtering runs after merging, so it covers groups from both files.
        filterOptionStructureObjects(options);

        return options;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 1 with RESULT_OK is handled here; every other result goes to the base
        // class.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final String customerName = data.getStringExtra("customerUsername");
            // isGraphic needs at least one printable, non-whitespace character, so a name like "
            // " leaves the stored username unchanged.
            if (customerName != null && TextUtils.isGraphic(customerName)) {
                MobileShopSession.updateUsername(getActivity(), customerName);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The info entry is removed from the menu while this screen is shown.
        menu.removeItem(IdResources.tickeos_main_menu_info);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Casts the context to Activity, so the fragment must be attached to an Activity when it
        // resumes.
        Tracking.getTracker().trackPageEvent((Activity) getContext(),
                getString(StringIds.eos_ms_tickeos_tracking_view_info_option));
    }

    @Override
    protected void setupNavigation() {
        super.setupNavigation();

        getNavigationController().setHeadline(mActivity.getResources().getString(StringIds.eos_ms_headline_information));
    }
}
