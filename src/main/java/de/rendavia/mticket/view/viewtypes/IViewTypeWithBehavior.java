package de.rendavia.mticket.view.viewtypes;

import de.rendavia.mticket.view.behavior.ViewTypeBehavior;

/**
 * A view type whose click and JSON value come from an exchangeable behavior.
 */
public interface IViewTypeWithBehavior {

    ViewTypeBehavior getBehavior();

    void setBehavior(ViewTypeBehavior behavior);
}
