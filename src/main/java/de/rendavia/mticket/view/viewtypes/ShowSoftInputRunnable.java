/*
 * Deferred task that asks the system input method manager to show the soft keyboard for the day
 * field of the given date field; that field is read only when the task runs.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowSoftInputRunnable implements Runnable {
    final ViewTypeDateNumberField field;

    ShowSoftInputRunnable(final ViewTypeDateNumberField field) {
        this.field = field;
    }

    @Override
    public void run() {
        final InputMethodManager inputMethodManager = (InputMethodManager) field.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(field.mEditTextDay, InputMethodManager.SHOW_IMPLICIT);
    }
}
