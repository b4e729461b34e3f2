/*
 * Adapts an EosUiListItem used as a switch, reporting its checked state as the text "true" or
 * "false".
 */
package app.core;

import eos.uptrade.ui_components.EosUiListItem;

public class SwitchListItem extends EosUiListItemAdapter {
    public SwitchListItem(EosUiListItem listItem) {
        super(listItem);
    }

    @Override
    public final void reset() {
        // do nothing
    }

    @Override
    public final CharSequence getValue() {
        return String.valueOf(listItem.isChecked());
    }

    public final void setChecked2(boolean checked) {
        // Sets the embedded switch when the item has one, and otherwise the item's own checked
        // state.
        if (listItem.getSwitch() != null) {
            listItem.getSwitch().setChecked(checked);
        } else {
            listItem.setChecked(checked);
        }
    }

}
