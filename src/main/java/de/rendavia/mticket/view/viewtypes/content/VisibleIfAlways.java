package de.rendavia.mticket.view.viewtypes.content;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * "visibleif": {"type": "always"}, and the default for fields without the key.
 */
public class VisibleIfAlways extends VisibleIf {

    public VisibleIfAlways(ViewType viewType) {
        super(viewType);
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
