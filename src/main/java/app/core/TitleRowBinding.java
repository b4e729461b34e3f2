/*
 * Holds two list-item views for a title row, a title and a subtitle item, assigned once in the
 * constructor.
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public final class TitleRowBinding implements ButtonBinding {
    public final EosUiListItem titleItem;
    public final EosUiListItem subtitleItem;

    public TitleRowBinding(EosUiListItem titleItem, EosUiListItem subtitleItem) {
        this.titleItem = titleItem;
        this.subtitleItem = subtitleItem;
    }
}
