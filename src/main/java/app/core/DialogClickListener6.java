/*
 * Closes a dialog when one of its buttons is clicked.
 */
package app.core;

import android.content.DialogInterface;

import java.util.LinkedHashMap;

public final class DialogClickListener6 implements DialogInterface.OnClickListener {
    public final int type;

    public DialogClickListener6(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The type chosen at construction selects a branch, but every branch, including the
        // default for any unlisted value, ends by dismissing the dialog, so the visible behaviour
        // is the same for all types.
        switch (this.type) {
            case 0:
                LinkedHashMap<String, BackendConfig> backends = BackendRegistry.backends;
                dialogInterface.dismiss();
                return;
            case 1:
                int i2 = AppInfoFragment2.NO_FLAGS;
                dialogInterface.dismiss();
                return;
            case 2:
                String i3 = de.rendavia.mticket.options.InfoOptionFragment.TAG;
                dialogInterface.dismiss();
                return;
            default:
                String tag = de.rendavia.mticket.BaseInlineMessageFragment.TAG;
                // Returning right after dismissal keeps each case from falling through into the
                // next one.
                dialogInterface.dismiss();
                return;
        }
    }
}
