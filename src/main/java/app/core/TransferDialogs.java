package app.core;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Dialogs shown while a ticket transfer runs.
 */
public final class TransferDialogs {

    /**
     * A non-cancelable dialog with a spinner under the message; callers create() and show() it and
     * dismiss it when the transfer result arrives.
     */
    public static AlertDialog.Builder createProgressDialog(Context context, String message) {
        ProgressBar progressBar = new ProgressBar(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        return new MaterialAlertDialogBuilder(context).setMessage(message).setView(progressBar).setCancelable(false);
    }
}
