/*
 * Runnable that dismisses the given snackbar when run, so dismissal can be scheduled wherever a
 * Runnable is accepted.
 */
package app.core;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable {
    public final BaseTransientBottomBar snackbar;

    public SnackbarDismissRunnable(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void run() {
        snackbar.dismiss();
    }
}
