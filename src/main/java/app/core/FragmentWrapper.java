/*
 * Exception subtype that passes a fragment and a message straight to FragmentStateException.
 */
package app.core;

public final class FragmentWrapper extends FragmentStateException {
    public FragmentWrapper(androidx.fragment.app.Fragment fragment, String text) {
        super(fragment, text);
    }
}
