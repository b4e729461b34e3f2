/*
 * Holds a primary and a secondary list item view as a ButtonBinding, and does nothing but store
 * them.
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public final class ListItemBinding implements ButtonBinding {
    public final EosUiListItem primaryItem;
    public final EosUiListItem secondaryItem;

    public ListItemBinding(EosUiListItem eosUiListItem, EosUiListItem eosUiListItem2) {
        this.primaryItem = eosUiListItem;
        this.secondaryItem = eosUiListItem2;
    }
}
