package de.rendavia.mticket.view.viewtypes.content;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * Rule from a field's "visibleif" content that tells whether the field is shown.
 */
public abstract class VisibleIf {
    private final ViewType mViewType;

    public VisibleIf(ViewType viewType) {
        this.mViewType = viewType;
    }

    public final ViewType getViewType() {
        return mViewType;
    }

    public abstract boolean isVisible();
}
