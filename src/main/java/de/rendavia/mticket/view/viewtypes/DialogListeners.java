package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;

/**
 * Shared click listeners for dialog buttons.
 */
public final class DialogListeners {

    /** Closes the dialog. */
    public static final DialogInterface.OnClickListener DISMISS = (dialog, which) -> dialog.dismiss();

    private DialogListeners() {
    }
}
