/*
 * Dialog click listener that sets the controller's state to 4 whichever button was pressed, since
 * which is ignored.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogClickListener8 implements DialogInterface.OnClickListener {
    public final ManifestLoadController callback;

    public DialogClickListener8(ManifestLoadController controller) {
        this.callback = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.setState(4);
    }
}
