/*
 * Watches the year field of the date dialog. A two-digit entry gets a century prefix, a plausible
 * four-digit year moves focus on, and extra digits are cut off. Text that is not all digits is
 * left alone.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.Calendar;
import java.util.GregorianCalendar;

class DateTextWatcher implements TextWatcher {
    public final DateNumberFieldDialog picker;

    public DateTextWatcher(DateNumberFieldDialog dateNumberFieldDialog) {
        this.picker = dateNumberFieldDialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (TextUtils.isDigitsOnly(editable.toString())) {
            DateNumberFieldDialog dateNumberFieldDialog = this.picker;
            dateNumberFieldDialog.getClass();
            int parseIntOrDefault = DateNumberFieldDialog.parseIntOrDefault(editable, 0);
            Calendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTimeInMillis(System.currentTimeMillis());
            // current year
            int i = gregorianCalendar.get(1);
            // With two digits, 19 and 20 are left as typed, since they may begin a four-digit
            // year. Other values become 20xx unless 20xx lies after the current year, in which
            // case they become 19xx; for example, 95 turns into 1995 while 2095 is still ahead.
            if (editable.length() == 2) {
                if (parseIntOrDefault != 19 && parseIntOrDefault != 20) {
                    if (parseIntOrDefault + 2000 > i) {
                        editable.insert(0, "19");
                    } else {
                        editable.insert(0, "20");
                    }
                    DateNumberFieldDialog.moveFocusNext(dateNumberFieldDialog, dateNumberFieldDialog.yearInput);
                }
            } else if (editable.length() == 4) {
                // Focus moves on only for a year strictly inside the hundred years before the
                // current one; the current year itself, and older or later values, keep focus
                // here.
                if (parseIntOrDefault < i && parseIntOrDefault > i - 100) {
                    DateNumberFieldDialog.moveFocusNext(dateNumberFieldDialog, dateNumberFieldDialog.yearInput);
                }
            } else if (editable.length() > 4) {
                // A fifth digit is removed, leaving the first four, and focus moves on.
                editable.delete(editable.length() - 1, editable.length());
                DateNumberFieldDialog.moveFocusNext(dateNumberFieldDialog, dateNumberFieldDialog.yearInput);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
