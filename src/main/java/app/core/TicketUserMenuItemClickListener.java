package app.core;

import android.view.MenuItem;
import android.widget.PopupMenu;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Context menu of a ticket user row: "edit" opens the user's edit screen, the other entry deletes
 * the user.
 */
public final class TicketUserMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final StationAdapter.StationViewHolder holder;
    public final TicketUser ticketUser;

    public TicketUserMenuItemClickListener(StationAdapter.StationViewHolder holder, TicketUser ticketUser) {
        this.holder = holder;
        this.ticketUser = ticketUser;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TicketUserListener listener = holder.onClick;
        if (item.getItemId() == R.id.tickeos_action_edit) {
            listener.onTicketRemoved(ticketUser);
        } else {
            listener.onTicketUpdated(ticketUser);
        }
        return true;
    }
}
