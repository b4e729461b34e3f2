/*
 * Click listener for an item in TicketUserListFragment. It marks the item checked, then reports a
 * newly added ticket user to the fragment.
 */
package app.core;

import android.view.View;

import eos.uptrade.ui_components.EosUiListItem;

public final class ListItemClickListener implements View.OnClickListener {

    public final TicketUserListFragment presenter;
    public final EosUiListItem listItem;

    public ListItemClickListener(TicketUserListFragment presenter, EosUiListItem listItem) {
        this.presenter = presenter;
        this.listItem = listItem;
    }

    @Override
    public final void onClick(final View view) {
        String idArg = TicketUserListFragment.TICKETUSER_ID_ARG;
        final TicketUserListFragment ticketUserListFragment = this.presenter;
        ticketUserListFragment.getClass();
        this.listItem.setChecked(true);
        TicketUser.Companion.getClass();
        // The TicketUser is built with id -1, an empty map and a null third argument.
        ticketUserListFragment.onTicketAdded(new TicketUser(-1L, kotlin.collections.MapsKt.emptyMap(), null));
    }
}
