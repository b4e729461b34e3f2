/*
 * Wraps a ConstraintLayout root as a ButtonBinding and stores it unchanged.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder implements ButtonBinding {

    public final ConstraintLayout root;

    public LayoutHolder(ConstraintLayout root) {
        this.root = root;
    }
}
