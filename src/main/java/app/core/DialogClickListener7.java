/*
 * Dialog button handler that, whichever button is pressed, delivers result code 1 with no data to
 * the activity's ResultController target, unless that controller has already finished.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogClickListener7 implements DialogInterface.OnClickListener {
    public final DialogHostFragment.LoadCallback owner;

    public DialogClickListener7(DialogHostFragment.LoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoadTask.Callback callback = this.owner;
        callback.getClass();
        String tag = DialogHostFragment.TAG;
        ResultController controller = callback.this$0.activity.getResultController();
        if (!controller.finished) {
            controller.target.deliver(1, null);
        }
    }
}
