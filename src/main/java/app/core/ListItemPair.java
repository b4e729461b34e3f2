/*
 * Holds two list items as one button binding; both references are stored exactly as given, with no
 * null check.
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public final class ListItemPair implements ButtonBinding {
    public final EosUiListItem first;
    public final EosUiListItem second;

    public ListItemPair(EosUiListItem eosUiListItem, EosUiListItem eosUiListItem2) {
        this.first = eosUiListItem;
        this.second = eosUiListItem2;
    }
}
