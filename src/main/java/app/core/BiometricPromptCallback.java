/*
 * Reacts to an observed Boolean: a true value calls n2(1) and then o2() on the held fragment, and
 * then passes the view model's x holder and FALSE to j.m.
 */
package app.core;

public final class BiometricPromptCallback implements ValueObserver {
    public final androidx.biometric.d fragment;

    public BiometricPromptCallback(androidx.biometric.d fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast and unboxing throw on a null or non-Boolean value, and a false value does
        // nothing.
        if (((Boolean) obj).booleanValue()) {
            androidx.biometric.d fragment = this.fragment;
            fragment.n2(1);
            fragment.o2();
            androidx.biometric.j viewModel = fragment.n0;
            // x is created on first need, so j.m always receives a non-null holder.
            if (viewModel.x == null) {
                viewModel.x = new ObservableLiveData<>();
            }
            androidx.biometric.j.m(viewModel.x, Boolean.FALSE);
        }
    }
}
