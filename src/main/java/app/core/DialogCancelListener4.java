/*
 * Dialog cancel callback that tells the stored fragment to mark itself finished whenever the
 * dialog is cancelled.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogCancelListener4 implements DialogInterface.OnCancelListener {
    public final ScrollImageFragment fragment;

    public DialogCancelListener4(ScrollImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.fragment.markFinished();
    }
}
