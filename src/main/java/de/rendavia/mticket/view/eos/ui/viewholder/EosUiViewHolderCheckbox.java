package de.rendavia.mticket.view.eos.ui.viewholder;

import eos.uptrade.ui_components.EosUiListItem;

/**
 * List item row with a selection checkbox or toggle switch on its right side.
 */
public class EosUiViewHolderCheckbox extends EosUiViewHolderListItem
{

    public EosUiViewHolderCheckbox(EosUiListItem view)
    {
        super(view);
    }

    public boolean isChecked()
    {
        return getView().isChecked();
    }

    public void setChecked(boolean checked)
    {
        getView().setChecked(checked);
    }
}
