/*
 * Info-screen option for changing the login credentials: offered only when the backend config has
 * login data, clickable only under AUTHORIZATION, and opening the password change screen when
 * bound.
 */
package app.core;

import de.rendavia.mticket.TickeosActivity;

public class ChangeCredentialsOption extends BaseOptionItem {
    public static final int REQUEST_CODE_INFO_CHILD = 2;

    @Override
    public final boolean isAvailable(BackendConfig backendConfig) {
        return backendConfig.hasLoginData();
    }

    @Override
    public final boolean isClickableFor(AuthType authType) {
        return authType == AuthType.AUTHORIZATION;
    }

    @Override
    public final void bindView(InfoOptionFragment infoOptionFragment) {
        // A TickeosActivity is needed for its fragment navigator; any other host throws
        // IllegalStateException.
        if (!(infoOptionFragment.getActivity() instanceof TickeosActivity)) {
            throw new IllegalStateException("couldn't perform Action without TickeosActivity");
        }
        PasswordChangeFragment fragment = new PasswordChangeFragment();
        // The info fragment becomes the target with request code 2, so the password screen can
        // report back to it.
        fragment.setTargetFragment(infoOptionFragment, REQUEST_CODE_INFO_CHILD);
        ((TickeosActivity) infoOptionFragment.getActivity()).getFragmentNavigator().showFragment(fragment, null, true, "CustomerLoginCredentialsFragment");
    }
}
