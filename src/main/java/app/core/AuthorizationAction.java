/*
 * Option item that is offered only when the backend has both connect and native login, reacts only
 * to the AUTHORIZATION auth type, and on binding opens TConnectClientListFragment through the
 * hosting TickeosActivity.
 */
package app.core;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.fragment.tconnect.TConnectClientListFragment;

public class AuthorizationAction extends BaseOptionItem {
    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.hasConnect() && backendConfig.hasNativeLogin();
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        return authType == AuthType.AUTHORIZATION;
    }

    @Override
    public final void bindView(final InfoOptionFragment infoOptionFragment) {
        // Any other host, including a detached fragment whose getActivity is null and so fails
        // instanceof, ends in IllegalStateException instead of a silent no-op.
        if (infoOptionFragment.getActivity() instanceof TickeosActivity) {
            ((TickeosActivity) infoOptionFragment.getActivity()).getFragmentNavigator().showFragment(new TConnectClientListFragment(), null, true, null);
            return;
        }
        throw new IllegalStateException("couldn't perform action without TickeosActivity");
    }
}
