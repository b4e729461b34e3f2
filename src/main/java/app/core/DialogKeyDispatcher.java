/*
 * Passes each key event from KeyEventDispatcher to ProgressDialog2.superDispatchKeyEvent and
 * returns whether the dialog handled it.
 */
package app.core;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class DialogKeyDispatcher implements KeyEventDispatcher.Component {
    public final ProgressDialog2 dialog;

    public DialogKeyDispatcher(ProgressDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.superDispatchKeyEvent(keyEvent);
    }
}
