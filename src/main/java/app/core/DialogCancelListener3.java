/*
 * Turns a dialog cancel into completion of a ManifestLoadController: cancelling calls
 * complete(true) on the controller given at construction.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogCancelListener3 implements DialogInterface.OnCancelListener {
    public final ManifestLoadController controller;

    public DialogCancelListener3(ManifestLoadController manifestLoadController) {
        this.controller = manifestLoadController;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.controller.complete(true);
    }
}
