package app.core;

import android.app.AlertDialog;
import android.content.Context;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * Shows the server's public message of an error in a dialog, as the timetable page shows a
     * trip result's error. No error (null or ApiError.EMPTY) shows nothing.
     */
    public static void show(Context context, ApiError error) {
        if (error == null || !error.isError())
            return;
        new AlertDialog.Builder(context)
                .setMessage(error.getPublicMessage())
                .setNeutralButton(R.string.ok, new CancelOnClickListener())
                .show();
    }
}
