/*
 * Builds the dialog for a dialog field as an AlertDialog titled with the field label. Subclasses
 * add the message and buttons in buildDialog, which runs after the title is set, so they can still
 * override it. Touching outside the dialog does not cancel it.
 */
package de.rendavia.mticket.view.viewtypes;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.view.LayoutFieldManager;

public abstract class ViewTypeAlertDialog extends ViewTypeDialog {

    private static final String TAG = "ViewTypeAlertDialog";

    public ViewTypeAlertDialog(LayoutFieldManager layoutFieldManager, String iconIdentifier) {
        super(layoutFieldManager, iconIdentifier);
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getModel().getLabel());
        buildDialog(builder);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Implement this to set buttons, whatever, with the builder.
     */
    public abstract AlertDialog.Builder buildDialog(AlertDialog.Builder builder);

}
