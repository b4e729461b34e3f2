/*
 * Dialog click listener: for kind 1 it sends the LinkExternalEntitlementFragment target back
 * through navigateBack. Other kinds are ignored, and the clicked button is never read.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogCancelAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogCancelAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((LinkExternalEntitlementFragment) target).navigateBack();
                break;
        }
    }
}
