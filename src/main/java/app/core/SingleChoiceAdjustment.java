/*
 * Single-choice settings dialog over the entries of a ChoiceSetting. checkedIndex is the committed
 * choice and selectedIndex the pending one. show sets both from the setting's current value,
 * falling back to its default value. A tapped row moves only selectedIndex; the positive button
 * copies it to checkedIndex and writes that entry's value into the setting, while the negative
 * button or a cancel resets selectedIndex to checkedIndex.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class SingleChoiceAdjustment extends SelectionDialog {
    public int checkedIndex = 0;
    public final String[] labels;
    public int selectedIndex = 0;

    /**
     * Copies the entry labels once, in entry order, so a label index and an entry index always
     * refer to the same choice.
     */
    public SingleChoiceAdjustment(Context context, ChoiceSetting choiceList) {
        super(context, choiceList);
        ChoiceEntry[] entries = ((ChoiceSetting) this.item).entries;
        int length = entries.length;
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = entries[i].label;
        }
        this.labels = strArr;
    }

    @Override
    public final BaseList getItem() {
        return (ChoiceSetting) this.item;
    }

    @Override
    public final CharSequence getSubtitle() {
        int indexOfValue;
        Resources resources = this.context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(resources.getString(R.string.Settings_label_selected)).append(" ");
        String[] strArr = this.labels;
        BaseList item = getItem();
        // Falls back to the default value's index when the current value matches no entry; the
        // subtitle expects one of the two to match.
        int indexOfValue2 = indexOfValue((String) item.value);
        if (indexOfValue2 >= 0) {
            indexOfValue = indexOfValue2;
        } else {
            indexOfValue = indexOfValue((String) item.defaultValue);
        }
        sb.append(strArr[indexOfValue]);
        return sb.toString();
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.row_adjustmentchoice_single;
    }

    /**
     * Rows show a check on the committed choice, not on the pending one.
     */
    @Override
    public final boolean isItemChecked2(int pos) {
        return pos == this.checkedIndex;
    }

    @Override
    public final boolean isMultiChoice() {
        return false;
    }

    /**
     * Unchecking is ignored; only a check moves the pending selection.
     */
    @Override
    public final void onItemToggled(int pos, boolean checked) {
        if (checked) {
            this.selectedIndex = pos;
        }
    }

    @Override
    public final void show() {
        BaseList item = getItem();
        int indexOfValue = indexOfValue((String) item.value);
        if (indexOfValue < 0) {
            indexOfValue = indexOfValue((String) item.defaultValue);
        }
        this.checkedIndex = indexOfValue;
        // If neither value matches, checkedIndex becomes -1, so no row is checked, and
        // selectedIndex keeps its earlier value.
        if (indexOfValue >= 0) {
            this.selectedIndex = indexOfValue;
        }
        super.show();
    }

    /**
     * Linear scan that returns the first entry whose value equals the argument, or -1. Entries
     * with a null value never match, and a null argument matches nothing.
     */
    public final int indexOfValue(String value) {
        ChoiceEntry[] entries = ((ChoiceSetting) getItem()).entries;
        int length = entries.length;
        for (int i = 0; i < length; i++) {
            String str = entries[i].value;
            if (str != null && str.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Dropping the dialog discards the pending choice, so the next show starts from the committed
     * one.
     */
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        this.selectedIndex = this.checkedIndex;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.selectedIndex = this.checkedIndex;
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            // Commits the pending index. For example, selectedIndex 2 makes checkedIndex 2 and
            // sets the setting's value to entries[2].value.
            int i = this.selectedIndex;
            this.checkedIndex = i;
            ((ChoiceSetting) getItem()).setValue(((ChoiceSetting) this.item).entries[i].value);
        } else {
            BaseList item = getItem();
            // Any other code is treated as a row position; the negative neutral-button code and
            // positions past the last entry are ignored.
            if (which >= 0 && which < ((ChoiceSetting) item).entries.length) {
                this.selectedIndex = which;
            }
        }
    }
}
