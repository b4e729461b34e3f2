package app.core;

import android.content.DialogInterface;

/**
 * Leaves the TConnect page once its error dialog is closed.
 */
public final class ErrorDialogDismissHandler implements DialogInterface.OnDismissListener {
    public final TConnectBrowserFragment fragment;

    public ErrorDialogDismissHandler(TConnectBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.fragment.navigateBack();
    }
}
