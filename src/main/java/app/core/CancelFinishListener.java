/*
 * Closes the scanner's screen when its dialog is cancelled, by calling finish() on the object held
 * in the scanner's field a.
 */
package app.core;

import android.content.DialogInterface;

public final class CancelFinishListener implements DialogInterface.OnCancelListener {
    public final com.journeyapps.barcodescanner.b scanner;

    public CancelFinishListener(com.journeyapps.barcodescanner.b scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.scanner.a.finish();
    }
}
