/*
 * A binding with two EosUiSelectionSubtitle fields, root view and choice chip view, assigned
 * exactly as given; nothing here checks whether they are the same view.
 */
package app.core;

import eos.uptrade.ui_components.EosUiSelectionSubtitle;

public final class ChoiceChipBinding implements ButtonBinding {
    public final EosUiSelectionSubtitle rootView;
    public final EosUiSelectionSubtitle choiceChipView;

    public ChoiceChipBinding(EosUiSelectionSubtitle rootView, EosUiSelectionSubtitle choiceChipView) {
        this.rootView = rootView;
        this.choiceChipView = choiceChipView;
    }
}
