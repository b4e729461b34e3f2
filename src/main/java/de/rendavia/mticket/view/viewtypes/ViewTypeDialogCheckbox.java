/*
 * Shows a checkbox-style field whose editing happens in a lazily built AlertDialog. The dialog
 * gets the model label as its title, and subclasses add their content through buildDialog.
 * showDialog shows the dialog and then sets the dialog's error text view from the field's current
 * error state. getDialog caches the instance in mDialog, so later calls show the same dialog.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.view.LayoutFieldManager;

import eos.IdResources;

/**
 * a checkbox view type that shows a dialog
 */
public abstract class ViewTypeDialogCheckbox extends ViewTypeCheckbox implements DialogInterface.OnClickListener {

    private static final String TAG = "ViewTypeDialogCheckbox";

    private AlertDialog mDialog;

    public ViewTypeDialogCheckbox(final LayoutFieldManager layoutFieldManager, final String name) {
        super(layoutFieldManager, name);
    }

    /**
     * Builds the dialog once: the title comes from the model label, and buildDialog lets the
     * subclass add its content before create(). Touches outside the dialog do not cancel it.
     */
    private AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getModel().getLabel());
        buildDialog(builder);
        mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);

        return mDialog;
    }

    abstract protected void buildDialog(AlertDialog.Builder builder);

    public AlertDialog getDialog() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        return mDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * The error view is looked up after show(), once the dialog's content view exists. If
     * hasError() is true it shows getError() text; otherwise it is hidden. A layout without that
     * view only logs a warning.
     */
    protected void showDialog() {
        getDialog().show();

        TextView errorTV = (TextView) getDialog().findViewById(IdResources.dialog_error);
        if (errorTV != null) {
            if (hasError()) {
                errorTV.setText(getError());
                errorTV.setVisibility(View.VISIBLE);
            } else {
                errorTV.setVisibility(View.GONE);
            }
        } else {
            LogCat.w(TAG, "could not find error text view in dialog");
        }
    }
}
