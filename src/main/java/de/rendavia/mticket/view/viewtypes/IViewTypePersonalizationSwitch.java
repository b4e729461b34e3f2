package de.rendavia.mticket.view.viewtypes;

/**
 * A view type that switches a block between personalized and anonymous.
 */
public interface IViewTypePersonalizationSwitch {

    boolean isPersonalized();
}
