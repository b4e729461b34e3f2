/*
 * Takes a boolean result for a biometric fragment and acts only on true: it either calls s2 or
 * reports error 13 and calls n2(2), then sets a flag on n0 to false.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class BiometricAuthHandler implements ValueCallback3 {

	public final androidx.biometric.d fragment;

	public BiometricAuthHandler(androidx.biometric.d fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void accept(Object obj) {
		if ((Boolean) obj) {
			androidx.biometric.d fragment = this.fragment;
			if (fragment.q2()) {
				fragment.s2();
			} else {
				CharSequence sequence = fragment.n0.h();
				// A null text from n0 falls back to the default error message string.
				fragment.t2(13, sequence == null ? fragment.getString(R.string.default_error_msg) : sequence);
				fragment.n2(2);
			}
			fragment.n0.l(false);
		}
	}
}
