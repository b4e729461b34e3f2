package app.core;

/**
 * Observes Event2 values cast to LoginFragment.
 */
public final class ActionHandler implements Observer2<LoginFragment> {
    @Override
    public final void onChanged(Event2 event) {
        LoginFragment loginFragment = (LoginFragment) (Object) event;
        throw null;
    }
}
