package app.core;

import android.content.DialogInterface;

public abstract class BaseDialog extends ViewController implements DialogInterface.OnClickListener {
    public androidx.appcompat.app.AlertDialog dialog;

    @Override
    public void onClick(DialogInterface di, int which) {
    }

    public abstract void configure(DialogBuilder builder);

    /**
     * Built once and cached; configure runs only on the first call.
     */
    public final androidx.appcompat.app.AlertDialog getDialog() {
        if (this.dialog == null) {
            DialogBuilder builder = new DialogBuilder(context());
            String string = Titles.shared.getText();
            builder.params.title = string;
            // The shared title is set first, so configure can still override it.
            configure(builder);

            androidx.appcompat.app.AlertDialog create = builder.create();
            // Touching outside the dialog does not dismiss it.
            create.setCanceledOnTouchOutside(false);
            this.dialog = create;
        }
        return this.dialog;
    }

    public BaseDialog(TicketView ticketView, String str) {
        super(ticketView, str);
    }
}
