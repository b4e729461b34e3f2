/*
 * Holds two EosUiListItem views as final fields to satisfy ButtonBinding. It declares no methods
 * of its own.
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public final class EosUiListItemPair implements ButtonBinding {

    public final EosUiListItem firstItem;
    public final EosUiListItem secondItem;

    public EosUiListItemPair(EosUiListItem firstItem, EosUiListItem secondItem) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }
}
