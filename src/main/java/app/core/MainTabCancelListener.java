/*
 * Dialog cancel listener that calls saveTabAndExit on the MainTabActivity it was built with
 * whenever the dialog is cancelled.
 */
package app.core;

import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.activity.tabs.MainTabActivity;

public final class MainTabCancelListener implements DialogInterface.OnCancelListener {
    public final MainTabActivity activity;

    public MainTabCancelListener(MainTabActivity mainTabActivity) {
        this.activity = mainTabActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.saveTabAndExit();
    }
}
