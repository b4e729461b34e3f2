/*
 * Dialog click listener that cancels the dialog whatever button or item index was clicked.
 */
package app.core;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
