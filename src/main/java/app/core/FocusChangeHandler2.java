/*
 * One focus listener shared by three screens; the kind given at construction decides how target is
 * cast and handled. Kind 0 commits a PIN field's current value on any focus change. Kind 1 sets
 * the soft input mode of an alert dialog's window when focus arrives. Any other kind pads a
 * single-digit day entry with a leading zero when the day field loses focus.
 */
package app.core;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

public final class FocusChangeHandler2 implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PinFieldController pinFieldController = (PinFieldController) target;
                // Commits both when focus is gained and when it is lost, since hasFocus is not
                // checked.
                pinFieldController.commit(pinFieldController.getValue());
                return;
            case 1:
                Dialog dialog = (androidx.appcompat.app.AlertDialog) target;
                int defaultFlags = FavoriteListFragment.DEFAULT_FLAGS;
                if (!hasFocus) {
                    return;
                }
                dialog.getWindow().setSoftInputMode(5);
                return;
            default:
                DateNumberFieldDialog dateNumberFieldDialog = (DateNumberFieldDialog) target;
                if (!hasFocus) {
                    Editable editableText = dateNumberFieldDialog.dayInput.getEditableText();
                    // Only a one-character day is padded; empty and two-digit entries are left
                    // alone.
                    if (editableText.length() != 1) {
                        return;
                    }
                    int parseIntOrDefault = DateNumberFieldDialog.parseIntOrDefault(editableText, -1);
                    // Unparsable text yields -1 and fails the 1 to 9 check. For example, "7"
                    // becomes "07", while "0" or "x" stay as they are.
                    if (parseIntOrDefault >= 1 && parseIntOrDefault <= 9) {
                        editableText.insert(0, "0");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
