/*
 * On long press, shows a dialog built from the captured items, titled with the ticket's title,
 * with a cancel button that has no handler of its own.
 */
package app.core;

import android.content.Context;
import android.view.View;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.ArrayList;

public final class LongClickDialogListener implements View.OnLongClickListener {

    public final Context context;
    public final ArrayList items;
    public final Ticket3 ticket;

    public LongClickDialogListener(Context context, ArrayList items, Ticket3 ticket) {
        this.context = context;
        this.items = items;
        this.ticket = ticket;
    }

    @Override
    public final boolean onLongClick(View view) {
        EosAlertDialogBuilder builder = DialogFactory.create(this.context, this.items);
        builder.setPositiveButton(R.string.eos_ms_dialog_cancel, null);
        String title = this.ticket.getTitle();
        builder.setTitle(title);
        builder.show();
        // Returning true marks the long press as handled, so the view does not treat it as a
        // normal click as well.
        return true;
    }
}
