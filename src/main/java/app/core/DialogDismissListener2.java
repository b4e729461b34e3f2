/*
 * Clears the zone selection field's stored dialog reference whenever that dialog is dismissed.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final ZoneSelectionField zoneSelectionField;

    public DialogDismissListener2(ZoneSelectionField zoneSelectionField) {
        this.zoneSelectionField = zoneSelectionField;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Once dismissed, the dialog is no longer held by the field, so zoneDialog is null until
        // another dialog is stored there.
        this.zoneSelectionField.zoneDialog = null;
    }
}
