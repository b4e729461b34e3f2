package app.core;

public final class RegistrationFragmentObserver implements Observer2<RegistrationFragment> {
    // Stub: the body was stripped at build time and only fails.
    @Override
    public final void onChanged(RegistrationFragment item) {
        // The cast throws ClassCastException first if the item is not a RegistrationFragment.
        RegistrationFragment registrationFragment = (RegistrationFragment) (Object) item;
        throw null;
    }
}
