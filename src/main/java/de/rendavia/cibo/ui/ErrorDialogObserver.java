package de.rendavia.cibo.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.core.CancelOrDismissListener;
import app.core.DataSource3;
import kotlin.jvm.internal.Intrinsics;
import app.core.LoginError;
import app.core.LoginErrorResult;
import app.core.LoginErrorType;
import app.core.Spannable2;

import kotlin.jvm.functions.Function2;

/**
 * Helper to display the given exceptions as modal dialogs. A dialog that is still shown gets
 * dismissed when a new value arrives or when the lifecycle owner is destroyed.
 */
public final class ErrorDialogObserver implements Observer<Throwable>, LifecycleEventObserver {
    public final DialogInterface.OnCancelListener cancelListener;
    public final Function2<AlertDialog.Builder, LoginErrorResult, AlertDialog.Builder> customizer;
    public AlertDialog dialog;
    public final DataSource3 exceptionUiHandler;
    public final Context context;

    /**
     * Construct a new instance.
     *
     * @param context              the context used to build the dialogs
     * @param lifecycleOwner       the lifecycle owner whose destruction dismisses the dialog
     * @param exceptionUiHandler   used to convert the exceptions to dialog texts
     * @param customizer           allows custom modifications of the dialog builder (e.g., buttons)
     * @param cancelListener       cancel listener to pass to the dialog
     */
    public ErrorDialogObserver(Context context, LifecycleOwner lifecycleOwner, DataSource3 exceptionUiHandler, Function2<AlertDialog.Builder, LoginErrorResult, AlertDialog.Builder> customizer, DialogInterface.OnCancelListener cancelListener) {
        Intrinsics.checkNotNullParameter(exceptionUiHandler, "exceptionUiHandler");
        Intrinsics.checkNotNullParameter(customizer, "customizer");
        this.context = context;
        this.exceptionUiHandler = exceptionUiHandler;
        this.customizer = customizer;
        this.cancelListener = cancelListener;
        // Registered here, so the destroy event of the owner reaches this observer.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final void onChanged(Throwable error) {
        // Dismissing first means at most one dialog from this observer is shown at a time.
        AlertDialog previous = this.dialog;
        if (previous != null) {
            previous.dismiss();
        }
        AlertDialog shown = null;
        // A null value only dismisses the old dialog and leaves the dialog field null.
        if (error != null) {
            LoginErrorResult loginErrorResult = this.exceptionUiHandler.toResult(error);
            // When no mapping is found, the error falls back to the OTHER type so a dialog is
            // still shown.
            if (loginErrorResult == null) {
                loginErrorResult = new LoginErrorResult(error, LoginErrorType.OTHER);
            }
            LoginError result = loginErrorResult.error;
            Context context = this.context;
            Spannable2 message = result.getMessage();
            CharSequence displayText = message.getDisplayText(context);
            if (result == LoginErrorType.OTHER) {
                // For the OTHER type, a description of the throwable is appended after a space.
                displayText = displayText + " " + String.valueOf(error);
            }
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context);
            CharSequence title = result.getTitle().getDisplayText(context);
            builder.setTitle(title);
            builder.setMessage(displayText);
            builder.setNeutralButton(android.R.string.ok, new CancelOrDismissListener(0));
            builder.setOnCancelListener(this.cancelListener);
            // The customizer's return value is what gets built, so it must return a builder and
            // cannot be null.
            shown = this.customizer.invoke(builder, loginErrorResult).show();
        }
        // Stored so the next value or a destroy event can dismiss it.
        this.dialog = shown;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        AlertDialog shown;
        // The field is not cleared here, so a later value would dismiss this dialog again.
        if (event == Lifecycle.Event.ON_DESTROY && (shown = this.dialog) != null) {
            shown.dismiss();
        }
    }
}
