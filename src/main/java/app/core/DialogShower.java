/*
 * Declares one operation that shows a dialog for a fragment under a tag and returns an int.
 */
package app.core;

public interface DialogShower {
    int showDialog(androidx.fragment.app.Fragment target, String tag);
}
