/*
 * Dialog click listener that cancels the dialog whichever button was pressed; the button index
 * argument is not read.
 */
package app.core;

import android.content.DialogInterface;
import de.rendavia.mobility.core.ui.ErrorDialogFragment;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ErrorDialogFragment.Companion companion = ErrorDialogFragment.Companion;
        dialogInterface.cancel();
    }
}
