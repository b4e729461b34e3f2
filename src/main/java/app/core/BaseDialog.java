/*
 * Base for form-field dialogs that builds one AlertDialog lazily: getDialog titles the builder
 * with the field's label, lets the subclass's configure add content and buttons, then caches the
 * result.
 */
package app.core;

import android.content.DialogInterface;

public abstract class BaseDialog extends FormFieldController implements DialogInterface.OnClickListener {
    public androidx.appcompat.app.AlertDialog dialog;

    @Override
    public void onClick(DialogInterface di, int which) {
    }

    public abstract void configure(EosAlertDialogBuilder builder);

    /**
     * Later calls return the cached dialog, so configure runs once per instance unless dialog is
     * set back to null.
     */
    public final androidx.appcompat.app.AlertDialog getDialog() {
        if (this.dialog == null) {
            EosAlertDialogBuilder builder = new EosAlertDialogBuilder(getContext2());
            String string = this.fieldManager.field.getLabel();
            builder.setTitle(string);
            configure(builder);

            androidx.appcompat.app.AlertDialog create = builder.create();
            create.setCanceledOnTouchOutside(false);
            this.dialog = create;
        }
        return this.dialog;
    }

    public BaseDialog(TicketView ticketView, String str) {
        super(ticketView, str);
    }
}
