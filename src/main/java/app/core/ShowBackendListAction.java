/*
 * An option item that shows the current backend's display name. When bound, it opens the backend
 * list through the TickeosActivity's fragment navigator. isAvailable returns false for every
 * configuration.
 */
package app.core;

import de.rendavia.mticket.TickeosActivity;

public class ShowBackendListAction extends BaseOptionItem {

    @Override
    public final CharSequence getDisplayInfo() {
        return BackendRegistry.getCurrentBackend().getDisplayName();
    }

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return false;
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        if (infoOptionFragment.getActivity() instanceof TickeosActivity) {
            ((TickeosActivity) infoOptionFragment.getActivity()).getFragmentNavigator()
                    .showFragment(new BackendListFragment(), null, true, "BackendListFragment");
        } else {
            // Any other host activity is rejected with this exception.
            throw new IllegalStateException("couldn't perform action without TickeosActivity!");
        }
    }
}
