/*
 * Implements the Observer2 callback for LoginFragment, so onChanged is called with the fragment
 * carried by each notification.
 */
package app.core;

import de.rendavia.mticket.fragment.login.LoginFragment;

/**
 * Observes values cast to LoginFragment.
 */
public final class ActionHandler implements Observer2<LoginFragment> {
    @Override
    public final void onChanged(LoginFragment event) {
        LoginFragment loginFragment = (LoginFragment) (Object) event;
        throw null;
    }
}
