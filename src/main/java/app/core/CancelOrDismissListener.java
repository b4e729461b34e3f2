/*
 * Closes a dialog from a button click, using a mode picked at construction to decide between
 * cancelling and dismissing.
 */
package app.core;

import android.content.DialogInterface;

public final class CancelOrDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public CancelOrDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Mode 0 calls cancel, which also fires any cancel listener; every other mode value just
        // dismisses.
        switch (mode) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
