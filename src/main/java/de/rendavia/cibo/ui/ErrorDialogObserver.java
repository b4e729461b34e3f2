package de.rendavia.cibo.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.core.CancelOrDismissListener;
import app.core.DataSource3;
import app.core.FragmentOwner;
import app.core.Function2;
import app.core.HasLifecycle;
import kotlin.jvm.internal.Intrinsics;
import app.core.LoginError;
import app.core.LoginErrorResult;
import app.core.LoginErrorType;
import app.core.Spannable2;
import app.core.ThemedAlertDialogBuilder;
import app.core.ThrowableText;
import app.core.ValueCallback3;

/**
 * Helper to display the given exceptions as modal dialogs. A dialog that is still shown gets
 * dismissed when a new value arrives or when the lifecycle owner is destroyed.
 */
public final class ErrorDialogObserver implements ValueCallback3, LifecycleEventObserver {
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
    public ErrorDialogObserver(Context context, FragmentOwner lifecycleOwner, DataSource3 exceptionUiHandler, Function2<AlertDialog.Builder, LoginErrorResult, AlertDialog.Builder> customizer, DialogInterface.OnCancelListener cancelListener) {
        Intrinsics.checkNotNullParameter(exceptionUiHandler, "exceptionUiHandler");
        Intrinsics.checkNotNullParameter(customizer, "customizer");
        this.context = context;
        this.exceptionUiHandler = exceptionUiHandler;
        this.customizer = customizer;
        this.cancelListener = cancelListener;
        // The registry has to exist before addObserver, otherwise destroy events could never reach
        // this observer.
        lifecycleOwner.ensureInitialized();
        lifecycleOwner.lifecycleRegistry.addObserver(this);
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        // Dismissing first means at most one dialog from this observer is shown at a time.
        AlertDialog previous = this.dialog;
        if (previous != null) {
            previous.dismiss();
        }
        AlertDialog shown = null;
        // A null value only dismisses the old dialog and leaves the dialog field null.
        if (error != null) {
            LoginErrorResult loginErrorResult = this.exceptionUiHandler.resolve(error);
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
                displayText = displayText + " " + ThrowableText.describe(error);
            }
            ThemedAlertDialogBuilder builder = new ThemedAlertDialogBuilder(context);
            CharSequence title = result.getTitle().getDisplayText(context);
            AlertController.b params = builder.params;
            params.e = title;
            params.g = displayText;
            builder.setNeutralButtonRes(17039370, new CancelOrDismissListener(0));
            builder.params.o = this.cancelListener;
            // The customizer's return value is what gets built, so it must return a builder and
            // cannot be null.
            shown = this.customizer.invoke(builder, loginErrorResult).l();
        }
        // Stored so the next value or a destroy event can dismiss it.
        this.dialog = shown;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void r(HasLifecycle source, Lifecycle.Event event) {
        AlertDialog shown;
        // The field is not cleared here, so a later value would dismiss this dialog again.
        if (event == Lifecycle.Event.ON_DESTROY && (shown = this.dialog) != null) {
            shown.dismiss();
        }
    }
}
