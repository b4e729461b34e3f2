/*
 * Shows TicketRow values as ticket cards in a RecyclerView. onCreateViewHolder inflates the card
 * layout and wraps its root in a TicketViewHolder, and onBindViewHolder fills the card from the
 * row at that position and attaches a ClickHandler built with this adapter. tickets starts as an
 * empty list and getItemCount reads its size directly, so the adapter must be notified whenever
 * the field is reassigned.
 */
package app.core;

import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.AvatarData;
import eos.uptrade.ui_components.EosUiAvatar;
import eos.uptrade.ui_components.EosUiTicket;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListAdapter extends RecyclerView.Adapter {

    public final Function1<TicketRow, Unit> onTicketClick;
    public List<? extends TicketRow> tickets;

    public TicketListAdapter(Function1<? super TicketRow, Unit> onTicketClick) {
        this.onTicketClick = (Function1<TicketRow, Unit>) onTicketClick;
        this.tickets = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return tickets.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TicketViewHolder holder2 = (TicketViewHolder) viewHolder;
        TicketRow ticket = this.tickets.get(i);
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        String departureText = holder2.itemView.getResources().getString(R.string.eos_cibo__dashboard_ticket_departure_stop, ticket.getStartName());

        EosUiTicket ticketView = holder2.ticketView;
        ticketView.setSubtitleText(departureText);
        ticketView.setTicketState(ticket.getState());
        String initials = ticket.getAvatarInitials();
        // Rows without initials get a generic person icon in place of an initials avatar.
        ticketView.setAvatarData(initials != null ? new AvatarData.Initials(initials) : new AvatarData.IconRes(R.drawable.eos_ui_ic_person));
        ticketView.setProgress(ticket.getProgress());
        Spannable2 ticketName = ticket.getTicketName();
        Context context = holder2.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ticketView.setHeadlineText(Spannable2.SpannableDefaults.getDefaultText(ticketName, context));
        int fellowPassengers = ticket.getFellowPassengers();
        EosUiAvatar avatar = ticketView.getAvatar();
        // A positive count of fellow passengers shows a badge such as "+2" on the avatar; zero or
        // less sets type 0 and clears the text, so a recycled view does not keep the previous
        // row's badge.
        if (fellowPassengers > 0) {
            avatar.setAccessoryViewType(2);
            avatar.setAccessoryViewText("+" + fellowPassengers);
        } else {
            avatar.setAccessoryViewType(0);
            avatar.setAccessoryViewText((CharSequence)null);
        }

        if (ticket instanceof TicketRow.XiXoTicket) {
            // Check-in time and validity are formatted in the Europe/Berlin zone whatever the
            // device zone is, using the holder's localized short formats: a time only for
            // check-in, date and time for validity.
            String checkInTime = holder2.itemView.getResources().getString(R.string.eos_cibo__dashboard_ticket_check_in_time, holder2.departureFormatter.format(((TicketRow.XiXoTicket)ticket).checkInTime.atZone(ZoneId.of("Europe/Berlin"))));
            ticketView.setProgressbarText(checkInTime);
        } else if (ticket instanceof TicketRow.BestPriceTicket) {
            String validUntil = holder2.itemView.getResources().getString(R.string.eos_cibo__dashboard_best_price_ticket_validity, holder2.validityFormatter.format(((TicketRow.BestPriceTicket)ticket).validUntil.atZone(ZoneId.of("Europe/Berlin"))));
            ticketView.setProgressbarText(validUntil);

        }

        // The handler is created on every bind with type 0, this adapter and the bound ticket, so
        // a recycled view's listener refers to its current row.
        holder2.itemView.setOnClickListener(new ClickHandler(0, this, ticket));
        // Only tickets in the DOWNLOADING state are not clickable; every other state turns clicks
        // back on, because the flag carries over between bindings.
        holder2.itemView.setClickable(ticket.getState() != EosUiTicket.TicketState.DOWNLOADING);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View rowLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.eos_cibo__row_dashboard_ticket, parent, false);
        if (rowLayout == null) {
            throw new NullPointerException("rootView");
        } else {
            // The layout's root must be an EosUiTicket, since it is cast directly.
            EosUiTicket ticket = (EosUiTicket)rowLayout;
            TicketWrapper wrapper = new TicketWrapper(ticket);
            return new TicketViewHolder(wrapper);
        }
    }

    public final class TicketViewHolder extends RecyclerView.ViewHolder {

        public final EosUiTicket ticketView;
        /**
         * The formatters are created once per holder and reused for each bind of that holder.
         */
        public final DateTimeFormatter departureFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
        public final DateTimeFormatter validityFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT);

        public TicketViewHolder(TicketWrapper wrapper) {
            super(wrapper.ticket);
            EosUiTicket root = wrapper.ticket;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.ticketView = root;
            // Progress runs from 0 to 100, so row progress values are read on that scale; the
            // subtitle is kept to one line.
            this.ticketView.setProgressMaximum(100);
            this.ticketView.setSubtitleMaxLines(1);
        }
    }
}
