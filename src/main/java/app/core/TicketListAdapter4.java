/*
 * Backs a RecyclerView list of headers, plain text rows and tickets. getItemViewType maps each
 * item to a view type, and onCreateViewHolder builds a full-width padded view and holder for that
 * type. onBindViewHolder then fills the holder from the item at its position, binding ticket rows
 * through TicketViewBinder with the claim callback.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiText;
import eos.uptrade.ui_components.EosUiTicket;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListAdapter4 extends androidx.recyclerview.widget.ListAdapter<TripListItem, RecyclerView.ViewHolder> {
    /**
     * Passed into every ticket holder when it is created; header and text holders do not receive
     * it.
     */
    public final Function1<androidx.fragment.app.Fragment, Unit> showFragment;
    public final ClaimTicketCallback claimTicketCallback;

    /**
     * The TicketTransferCallback is stored in a ClaimTicketCallback field, which compiles only
     * because the first type is a subtype of the second.
     */
    public TicketListAdapter4(Function1 function1, TicketTransferCallback callback) {
        // ListAdapter uses this DiffUtil item callback to decide which rows changed when a new
        // list is submitted.
        super(new ShoppingListDiffCallback());
        this.showFragment = function1;
        this.claimTicketCallback = callback;
    }

    @Override
    public final int getItemViewType(int position) {
        // Header items give 0, text items give 1, and every other item, ticket items included,
        // gives -1; onCreateViewHolder treats any type other than 0 and 1 as a ticket row.
        TripListItem item = getItem(position);
        if (item instanceof TripListItem.HeaderItem) return 0;
        if (item instanceof TripListItem.TextItem) return 1;
        return -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder class, not on the item, so the holder's view type and the item
        // at the position must agree, or a cast below throws.
        if (holder instanceof HeaderViewHolder) {
            TripListItem item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            ((HeaderViewHolder) holder).text.setText(((TripListItem.HeaderItem) item).text);
        } else if (holder instanceof TextViewHolder) {
            TripListItem item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            ((TextViewHolder) holder).text.setText(((TripListItem.TextItem) item).text);
        } else {
            // Every holder other than a header or text holder lands here and its item is cast to
            // TicketItem, so a new item type needs its own view type and its own branch.
            TicketViewHolder holder2 = (TicketViewHolder) holder;
            TripListItem item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            ClaimTicketCallback claimTicketCallback = this.claimTicketCallback;
            Intrinsics.checkNotNullParameter(claimTicketCallback, "claimTicketCallback");
            Ticket3 model = ((TripListItem.TicketItem) item).ticket;
            // Each bind creates a new TicketClickAction2 around the claim callback and a new
            // EventForwarder2 around this holder; "TripElement" is passed as a fixed string.
            TicketViewBinder.bindTicket(holder2.ticket.getContext(), holder2.ticket, model, "TripElement", new TicketClickAction2(claimTicketCallback), new EventForwarder2(holder2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        Function1<androidx.fragment.app.Fragment, Unit> showFragment;
        if (viewType == 0) {
            HeaderViewHolder.Companion.getClass();
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            EosUiText text = new EosUiText(context);
            text.setTextAppearance(R.style.EosUiTextAppearance_Headline1);
            // Only on API 28 and later is the headline typeface passed through
            // TypefaceUtils.withWeight200; older devices keep the typeface from the text
            // appearance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                text.setTypeface(TypefaceUtils.withWeight200(text.getTypeface()));
            }
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // getDimension returns pixels as a float and the cast truncates, so 16.8 becomes 16;
            // horizontal padding goes left and right, vertical padding top and bottom.
            text.setPadding((int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal), (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical), (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal), (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical));
            viewHolder = new HeaderViewHolder(text);
        } else if (viewType == 1) {
            TextViewHolder.Companion.getClass();
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            EosUiText text = new EosUiText(context);
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setPadding((int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal), (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical), (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal), (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical));
            viewHolder = new TextViewHolder(text);
        } else {
            TicketViewHolder.Companion.getClass();
            showFragment = this.showFragment;
            Intrinsics.checkNotNullParameter(showFragment, "showFragment");
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            EosUiTicket ticket = new EosUiTicket(context);
            ticket.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ticket.setPadding((int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal), (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical), (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_horizontal), (int) parent.getContext().getResources().getDimension(R.dimen.eos_ms_eos_ticket_list_ticket_padding_vertical));
            viewHolder = new TicketViewHolder(ticket, showFragment);
        }
        return viewHolder;
    }

    /**
     * Holds the plain text row view that onBindViewHolder fills from a TextItem.
     */
    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion();
        public final EosUiText text;

        public static final class Companion {
        }

        public TextViewHolder(EosUiText text) {
            super(text);
            this.text = text;
        }
    }

    /**
     * Holds the ticket view for binding and the showFragment function given at creation.
     */
    public static final class TicketViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion();
        public final EosUiTicket ticket;
        public final Function1<androidx.fragment.app.Fragment, Unit> showFragment;

        public static final class Companion {
        }

        public TicketViewHolder(EosUiTicket ticket, Function1<? super androidx.fragment.app.Fragment, Unit> function1) {
            super(ticket);

            this.ticket = ticket;
            // Narrowing ? super Fragment to Fragment is sound because the function only ever
            // receives Fragments.
            this.showFragment = (Function1<androidx.fragment.app.Fragment, Unit>) function1;
        }
    }

    /**
     * Holds the headline text view that onBindViewHolder fills from a HeaderItem.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion();
        public final EosUiText text;

        public static final class Companion {
        }

        public HeaderViewHolder(EosUiText text) {
            super(text);
            this.text = text;
        }
    }
}
