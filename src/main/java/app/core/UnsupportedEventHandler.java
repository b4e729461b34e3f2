/*
 * Observer whose onChanged never returns normally: it casts the incoming value to BackendEvent and
 * then throws.
 */
package app.core;

public final class UnsupportedEventHandler implements EventObserver<BackendEvent> {
    @Override
    public final void onChanged(PasswordChangeFragment passwordChangeFragment) {
        BackendEvent event = (BackendEvent) (Object) passwordChangeFragment;
        throw null;
    }
}
