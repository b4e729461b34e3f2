/*
 * Reacts to a Boolean from the biometric fragment's state. On true it may show the
 * fingerprint-not-recognized message, runs a task on the view model's executor when a flag is set,
 * and then resets a LiveData flag to false.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.concurrent.Executor;

public final class BiometricFingerprintCallback implements ValueCallback3 {


    public final androidx.biometric.d fragment;


    public BiometricFingerprintCallback(androidx.biometric.d fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void accept(Object value) {
        // A false value does nothing; a null value fails on unboxing and a non-Boolean value fails
        // the cast.
        if (((Boolean) value).booleanValue()) {
            androidx.biometric.d fragment = this.fragment;
            if (fragment.r2()) {
                fragment.w2(fragment.getString(R.string.fingerprint_not_recognized));
            }

            androidx.biometric.j viewModel = fragment.n0;
            if (viewModel.n) {
                Executor executor = viewModel.d;
                // When the view model holds no executor, a new one is created for this single
                // call.
                if (executor == null) {
                    executor = new androidx.biometric.j.b();
                }
                executor.execute(new androidx.biometric.e(fragment));
            }

            androidx.biometric.j mData = fragment.n0;
            // The LiveData is created on first need so the reset below always has a target.
            if (mData.u == null) {
                mData.u = new ObservableLiveData<>();
            }
            androidx.biometric.j.m(mData.u, Boolean.FALSE);
        }
    }
}
