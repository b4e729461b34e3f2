/*
 * Maps logout failures to dialog results built from string resources and supplies the ErrorHandler
 * extras: a fixed retry count of 400, and a report method that only null-checks its argument.
 * createErrorState does the mapping, and mapError casts its result to ShowDialog, letting null
 * through.
 */
package app.core;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.usecase.logout.LogoutException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class LogoutErrorMapper implements ErrorHandler {
    public final Context context;

    public LogoutErrorMapper(@ApplicationContext Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final HandleResult createErrorState(Throwable th) {
        String string;
        Intrinsics.checkNotNullParameter(th, "throwable");
        HandleResult.ShowDialog message = null;
        // Only a LogoutException can yield a dialog; any other throwable leaves the result null,
        // and so does the Other error kind.
        if (th instanceof LogoutException) {
            LogoutException logoutException = (LogoutException) th;
            LogoutError.Disabled disabled = LogoutError.Disabled.INSTANCE;
            LogoutError error = logoutException.error;
            if (Intrinsics.areEqual(error, disabled)) {
                string = this.context.getString(R.string.eos_cibo__menu_logout_disabled_title);
                // Only the message string is null-checked; the title goes into LiteralText exactly
                // as returned.
                String string2 = this.context.getString(R.string.eos_cibo__menu_logout_disabled_message);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Both dialogs pass false as the third argument and keep the original throwable as
                // the last one.
                message = new HandleResult.ShowDialog(new LiteralText(string), new LiteralText(string2), false, th);
            } else if (Intrinsics.areEqual(error, LogoutError.Busy.INSTANCE)) {
                string = this.context.getString(R.string.eos_cibo__menu_logout_busy_title);
                String string3 = this.context.getString(R.string.eos_cibo__menu_logout_busy_message);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                message = new HandleResult.ShowDialog(new LiteralText(string), new LiteralText(string3), false, th);
            } else if (!(error instanceof LogoutError.Other)) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return message;
    }

    @Override
    public final int getRetryCount() {
        return 400;
    }

    @Override
    public final void report(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "throwable");
    }

    @Override
    public final HandleResult.ShowDialog mapError(Throwable th) {
        return (HandleResult.ShowDialog) createErrorState(th);
    }
}
