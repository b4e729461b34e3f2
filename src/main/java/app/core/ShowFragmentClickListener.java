/*
 * Dialog choice item that, when picked, opens the receipt for the host ticket's purchase. It
 * builds a new ReceiptFragment, stores the purchase id in its arguments and passes the fragment to
 * the navigator to show.
 */
package app.core;

import android.content.DialogInterface;
import android.os.Bundle;

class ShowFragmentClickListener extends AlertDialogFactory.ChoiceItem {

    public final Ticket3 host;
    public final TicketActionHost navigator;

    public ShowFragmentClickListener(final CharSequence charSequence, final Ticket3 host, final TicketActionHost navigator) {
        super(charSequence);
        this.host = host;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Object companion = ReceiptFragment.Companion;
        // Read at click time, so the id is the host's current one rather than one captured at
        // construction.
        final String purchaseId = this.host.getPurchaseId();
        final ReceiptFragment fragment = new ReceiptFragment();
        final Bundle bundle = new Bundle();
        // The receipt fragment finds its purchase under ARG_PURCHASE_ID. The bundle goes into g2
        // before the fragment is shown.
        bundle.putString(ReceiptFragment.ARG_PURCHASE_ID, purchaseId);
        fragment.setArguments(bundle);
        this.navigator.showReceipt(fragment);
    }
}
