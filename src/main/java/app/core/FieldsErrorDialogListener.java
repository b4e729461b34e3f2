/*
 * Dialog click handler that sends the fragment back whichever button is pressed; the button index
 * is ignored.
 */
package app.core;

import android.content.DialogInterface;

public final class FieldsErrorDialogListener implements DialogInterface.OnClickListener {
    public final LinkExternalEntitlementFragment fragment;

    public FieldsErrorDialogListener(LinkExternalEntitlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.navigateBack();
    }
}
