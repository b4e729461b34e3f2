/*
 * Reacts to a non-null CharSequence by passing it to the fragment's w2 when r2() is true, then
 * calling n0.i(null) in either case; a null value does nothing.
 */
package app.core;

public final class ErrorMessageObserver implements ValueObserver {
    public final androidx.biometric.d fragment;

    public ErrorMessageObserver(androidx.biometric.d dVar) {
        this.fragment = dVar;
    }

    @Override
    public final void accept(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        if (charSequence != null) {
            androidx.biometric.d dVar = this.fragment;
            if (dVar.r2()) {
                dVar.w2(charSequence);
            }
            dVar.n0.i(null);
        }
    }
}
