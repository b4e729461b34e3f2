/*
 * A FragmentTabAdapter built for one fragment and tag, adding no behaviour of its own.
 */
package app.core;

public final class FragmentPairNavigator extends FragmentTabAdapter {
    public FragmentPairNavigator(androidx.fragment.app.Fragment fragment, String tag) {
        super(fragment, tag);
    }
}
