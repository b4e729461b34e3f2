package de.rendavia.mticket.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What a button of a server error dialog does, chosen by the action's identifier.
 */
public abstract class DialogAction implements DialogInterface.OnClickListener {

    private final Context mContext;

    protected DialogAction(Context context) {
        mContext = context;
    }

    /**
     * The action for the identifier, or null (the button then only dismisses).
     */
    public static DialogAction createFromIdentifier(Context context, String identifier) {
        if ("resubmit-registration-mail".equals(identifier)) {
            return new ResubmitMailAction(context);
        }
        return null;
    }

    protected Context getContext() {
        return mContext;
    }

    protected abstract void execute(DialogInterface dialog);

    @Override
    public void onClick(DialogInterface dialog, int which) {
        execute(dialog);
    }
}
