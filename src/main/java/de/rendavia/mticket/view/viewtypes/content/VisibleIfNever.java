/*
 * A visibility rule that keeps its field hidden in every case, whatever the other fields hold.
 */
package de.rendavia.mticket.view.viewtypes.content;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * "visibleif": {"type": "never"}.
 */
public class VisibleIfNever extends VisibleIf {

    public VisibleIfNever(ViewType viewType) {
        super(viewType);
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
