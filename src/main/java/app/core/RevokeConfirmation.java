/*
 * Form item listener for revoking an entry: selecting the item opens a confirmation dialog, and a
 * later change saves the item with the value "revoke" only while revokePending is set.
 */
package app.core;

import com.google.gson.JsonObject;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Objects;

public class RevokeConfirmation extends AbstractItemListener {
    /**
     * Only onItemChanged reads and clears this flag, and nothing in this class sets it to true, so
     * another object must set it before a change is saved.
     */
    public boolean revokePending;

    /**
     * Shows a prompt asking the user to confirm the revocation.
     */
    @Override
    public final void onItemSelected(final FormFieldController controller) {
        Objects.toString(controller);
        int logLevel = Logger2.level;
        EosAlertDialogBuilder alertDialogBuilder =
                DialogBuilderFactory.create(controller.getContext2(), controller.getContext2().getString(R.string.eos_ms_tickeos_tconnect_revoke_confirmation));
        // The neutral button uses the delete label and gets the controller, while the positive
        // button uses the cancel label.
        alertDialogBuilder.setNeutralButton(
                R.string.eos_ms_dialog_delete,
                new DialogClickListener4(5, this, controller));
        alertDialogBuilder.setPositiveButton(
                R.string.eos_ms_dialog_cancel,
                new DialogClickListener9(11, this));
        alertDialogBuilder.show();
    }

    @Override
    public final void onItemChanged(
            FormFieldController controller,
            JsonObject item) {
        Objects.toString(controller);
        Objects.toString(item);
        int logLevel = Logger2.level;
        if (revokePending) {
            controller.saveValue(item, "revoke");
            // Clearing the flag after saving stops a later change from saving again.
            revokePending = false;
        }
    }
}
