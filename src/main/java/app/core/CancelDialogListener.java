/*
 * Dialog cancel handler whose onCancel throws null, which Java raises as a NullPointerException.
 */
package app.core;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        throw null;
    }
}
