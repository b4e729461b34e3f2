/*
 * Option entry that opens the backend list screen and shows the active backend's display name as
 * its info text. A tap needs a TickeosActivity host, whose EOS fragment manager then pushes a new
 * BackendListFragment tagged "BackendListFragment".
 */
package de.rendavia.mticket.options.items;

import androidx.annotation.NonNull;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.fragment.backend.BackendListFragment;
import de.rendavia.mticket.options.BaseOptionFragment;

/**
 * An object representing an option item used to open the backend list.
 */
public class BackendOptionItem extends BaseOptionItem {

    @Override
    public boolean isRequiredLicenceActive(@NonNull final Backend backend) {
        // Returns false for every backend, whatever features it has.
        return false;
    }

    @Override
    public void onAction(@NonNull final BaseOptionFragment fragment) {
        // The cast below needs a TickeosActivity; a fragment with no activity also fails this
        // check and throws.
        if (!(fragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform action without TickeosActivity!");
        }
        final TickeosActivity activity = (TickeosActivity) fragment.getActivity();
        activity.getEosFragmentManager().performFragmentTransaction(new BackendListFragment(), "BackendListFragment");
    }

    @Override
    public String getInfo() {
        // Reads the active backend on each call, so it follows backend changes, and it ignores
        // both the configured info field and any value from resolveTextAndInfo.
        return BackendManager.getActiveBackend().getDisplayName();
    }

}
