/*
 * Abstract type that only passes its owning Fragment and a string to the FragmentStateException
 * constructor.
 */
package app.core;

public abstract class FragmentTabAdapter extends FragmentStateException {
    public FragmentTabAdapter(androidx.fragment.app.Fragment owner, String str) {
        super(owner, str);
    }
}
