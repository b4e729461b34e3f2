package app.core;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows the download progress in a ProgressDialog, shown on the first update and dismissed when
 * the listener goes.
 */
public final class DialogProgressListener implements ProgressTracker.Listener {
    public int mode;
    public Context context;
    public ProgressDialog dialog;

    @Override
    public final void setIndeterminate(boolean indeterminate) {
        this.dialog.setIndeterminate(indeterminate);
    }

    @Override
    public final void setProgress(int progress) {
        this.dialog.setProgress(progress);
    }

    @Override
    public final void setMax(int max) {
        this.dialog.setMax(max);
    }

    @Override
    public final void update() {
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        this.dialog.dismiss();
    }
}
