/*
 * Dialog click listener: for kind 6 it calls requestEntitlementFields on the
 * LinkExternalEntitlementFragment target. Other kinds are ignored, and the clicked button is never
 * read.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 6:
                ((LinkExternalEntitlementFragment) target).requestEntitlementFields();
                break;
        }
    }
}
