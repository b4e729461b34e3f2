/*
 * Observer2 for LoginFragment2 events. Its onChanged never returns normally.
 */
package app.core;

public final class ResultConsumer implements Observer2<LoginFragment2> {
    @Override
    public final void onChanged(LoginFragment2 event) {
        LoginFragment2 data = (LoginFragment2) (Object) event;
        throw null;
    }
}
