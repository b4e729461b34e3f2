/*
 * Dialog click listener that cancels the dialog, whichever button was clicked.
 */
package app.core;

import android.content.DialogInterface;

public final class CancelOnClickListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
