/*
 * Dialog click listener that cancels the dialog, whichever button or item index was clicked.
 */
package app.core;

import android.content.DialogInterface;

public final class CancelOnClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
