/*
 * Watches a month text field and keeps its digits within 1 to 12. When the entry is complete, it
 * moves focus on through DateNumberFieldDialog.moveFocusNext. Text that is not all digits is
 * ignored.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class DateInputWatcher implements TextWatcher {
	public final DateNumberFieldDialog field;

	public DateInputWatcher(DateNumberFieldDialog dialog) {
		field = dialog;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (TextUtils.isDigitsOnly(editable.toString())) {
			final int length = editable.length();
			DateNumberFieldDialog dialog = field;
			int n;
			handled: {
				// A single digit of 0 or 1 is left alone, because a second digit may follow; "1"
				// can become "10" to "12".
				if (length == 1) {
					dialog.getClass();
					n = DateNumberFieldDialog.parseIntOrDefault(editable, 0);
					if (n >= 2) {
						// A single digit of 2 or more is a complete month.
						editable.insert(0, "0");
						DateNumberFieldDialog.moveFocusNext(dialog, dialog.monthInput);
						break handled;
					}
				}
				if (editable.length() == 2) {
					dialog.getClass();
					n = DateNumberFieldDialog.parseIntOrDefault(editable, 0);
					// Two digits move focus on only when they parse to 1 through 12. For example,
					// "13" or "00" wipes the editable and clears the month input.
					if (n != 0 && DateNumberFieldDialog.parseIntOrDefault(editable, 0) <= 12) {
						DateNumberFieldDialog.moveFocusNext(dialog, dialog.monthInput);
					} else {
						editable.delete(0, editable.length());
						dialog.monthInput.setText("");
					}
				} else if (editable.length() > 2) {
					editable.delete(editable.length() - 1, editable.length());
					DateNumberFieldDialog.moveFocusNext(dialog, dialog.monthInput);
				}
			}
			dialog.getClass();
			// This runs after every branch as a last guard, so any value above 12 is erased.
			n = DateNumberFieldDialog.parseIntOrDefault(editable, 0);
			if (n > 12) {
				editable.delete(0, editable.length());
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}
}
