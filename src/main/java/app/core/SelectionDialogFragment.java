/*
 * Base fragment that keeps selection-change listeners in insertion order. Adding the same listener
 * twice registers it only once, because the set ignores duplicates.
 */
package app.core;

import java.util.LinkedHashSet;

public abstract class SelectionDialogFragment<S> extends androidx.fragment.app.Fragment {
    public final LinkedHashSet<SelectionChangedListener<S>> listeners;

    public SelectionDialogFragment() {
        this.listeners = new LinkedHashSet<>();
    }

    public void addOnSelectionChangedListener(SelectionChangedListener<S> listener) {
        this.listeners.add(listener);
    }
}
