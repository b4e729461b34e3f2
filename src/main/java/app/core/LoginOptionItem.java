/*
 * Option entry for changing login credentials. It is available only when the backend config has
 * login data and clickable only for AUTHORIZATION, and binding it opens the password change
 * screen.
 */
package app.core;

import de.rendavia.mticket.TickeosActivity;

public class LoginOptionItem extends BaseOptionItem {
    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.hasLoginData();
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        return authType == AuthType.AUTHORIZATION;
    }

    @Override
    public final void bindView(final InfoOptionFragment infoOptionFragment) {
        // The host activity must be a TickeosActivity; any other host throws IllegalStateException
        // before navigation.
        if (!(infoOptionFragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }
        TickeosActivity tickeosActivity = (TickeosActivity) infoOptionFragment.getActivity();
        androidx.fragment.app.Fragment passwordFragment = new PasswordChangeFragment();
        // Request code 2 routes the password screen's result back to the info option fragment.
        passwordFragment.setTargetFragment(infoOptionFragment, 2);
        tickeosActivity.getFragmentNavigator().showFragment(passwordFragment, null, true, "CustomerLoginCredentialsFragment");
    }
}
