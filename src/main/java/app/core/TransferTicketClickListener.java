/*
 * Choice item for an alert dialog. When picked, it opens a second dialog with the transfer-ticket
 * title and message, which offers a cancel button and a transfer action.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

class TransferTicketClickListener extends AlertDialogFactory.ChoiceItem {

    public final Ticket3 ticket;
    public final Context context;
    public final ClaimTicketCallback callback;

    public TransferTicketClickListener(CharSequence label, final Ticket3 ticket, final Context context, final ClaimTicketCallback callback) {
        super(label);
        this.ticket = ticket;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final EosAlertDialogBuilder transferDialogBuilder = DialogBuilderFactory.create(context, R.string.eos_ms_tickeos_dialog_transfer_ticket_title, R.string.eos_ms_tickeos_dialog_transfer_ticket_message);
        // The cancel text is placed on the positive button with no listener.
        transferDialogBuilder.setPositiveButton(R.string.eos_ms_dialog_cancel, null);
        // The transfer action sits on the neutral button and is handled by DialogClickListener5,
        // which gets the context, ticket, callback and the number 1.
        transferDialogBuilder.setNeutralButton(R.string.eos_ms_tickeos_dialog_transfer_ticket_action_1, new DialogClickListener5(context, ticket, callback, 1));
        transferDialogBuilder.show();
    }
}
