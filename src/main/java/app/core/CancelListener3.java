/*
 * Dialog cancel listener that tells its ManifestLoadController to complete, passing true, whenever
 * the dialog is cancelled.
 */
package app.core;

import android.content.DialogInterface;

public final class CancelListener3 implements DialogInterface.OnCancelListener {
    public final ManifestLoadController controller;

    public CancelListener3(ManifestLoadController managler) {
        super();
        this.controller = managler;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.controller.complete(true);
    }
}
