/*
 * Each call returns a new builder that is not yet shown, so the caller adds buttons and shows it.
 */
package app.core;

import android.content.Context;

/**
 * Creates the app's alert dialog builders with title and message already set.
 */
public final class DialogBuilderFactory {

    public static EosAlertDialogBuilder create(Context context, int titleResId, int messageResId) {
        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(context);
        builder.setTitle(titleResId);
        builder.setMessage(messageResId);
        return builder;
    }

    /**
     * Only the message is set here; the dialog has no title unless the caller adds one.
     */
    public static EosAlertDialogBuilder create(Context context, CharSequence message) {
        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(context);
        builder.setMessage(message);
        return builder;
    }

    public static EosAlertDialogBuilder createMessageDialog(Context context, CharSequence message) {
        return create(context, message);
    }
}
