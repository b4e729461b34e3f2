/*
 * Holds a start and an end selection subtitle view as a ButtonBinding. The constructor's first
 * argument becomes the start view and the second the end view.
 */
package app.core;

import eos.uptrade.ui_components.EosUiSelectionSubtitle;

public final class SelectionSubtitleBinding implements ButtonBinding {
    public final EosUiSelectionSubtitle endSubtitle;
    public final EosUiSelectionSubtitle startSubtitle;

    public SelectionSubtitleBinding(EosUiSelectionSubtitle eosUiSelectionSubtitle, EosUiSelectionSubtitle eosUiSelectionSubtitle2) {
        this.startSubtitle = eosUiSelectionSubtitle;
        this.endSubtitle = eosUiSelectionSubtitle2;
    }
}
