package de.rendavia.mticket.view.viewtypes;

import de.rendavia.mticket.view.FieldHandler;

/**
 * A view type that holds the fields of a sub product in a field handler of its own.
 */
public interface IViewTypeSubProduct {

    FieldHandler getSubFieldHandler();
}
