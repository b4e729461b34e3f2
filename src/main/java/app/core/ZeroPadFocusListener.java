/*
 * Focus listener tied to a date field dialog that tidies the month input when the user leaves that
 * field.
 */
package app.core;

import android.text.Editable;
import android.view.View;

public final class ZeroPadFocusListener implements View.OnFocusChangeListener {
    public final DateNumberFieldDialog holder;

    public ZeroPadFocusListener(DateNumberFieldDialog dateNumberFieldDialog) {
        this.holder = dateNumberFieldDialog;
    }

    // Pads a single-digit value (1-9) with a leading zero once the field loses focus.
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DateNumberFieldDialog dateNumberFieldDialog = this.holder;
        if (hasFocus) {
            return;
        }
        Editable editableText = dateNumberFieldDialog.monthInput.getEditableText();
        // Only a one-character entry qualifies, so text such as "05" or "" is left alone.
        if (editableText.length() != 1) {
            return;
        }
        // The -1 fallback lies outside 1..9, so it never pads; a parsed value of 7 turns the text
        // into "07" through an in-place insert at index 0.
        int value = DateNumberFieldDialog.parseIntOrDefault(editableText, -1);
        if (value >= 1 && value <= 9) {
            editableText.insert(0, "0");
        }
    }
}
