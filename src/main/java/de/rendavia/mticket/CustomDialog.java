package de.rendavia.mticket;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Common base of the shop dialogs: the shared builder and the default (confirming) button.
 */
public class CustomDialog extends AlertDialog {

    /**
     * @deprecated use {@link CustomDialog#build(Context)} instead
     */
    @Deprecated
    public CustomDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
    }

    public static AlertDialog.Builder build(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static AlertDialog.Builder setDefaultButton(AlertDialog.Builder builder, @StringRes int textId,
                                                       DialogInterface.OnClickListener listener) {
        return builder.setPositiveButton(textId, listener);
    }
}
