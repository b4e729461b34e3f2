/*
 * RecyclerView list adapter for cart rows of two kinds: date dividers and tickets. getItemViewType
 * maps each item to 0 or 1, onCreateViewHolder inflates the matching layout and holder for that
 * number, and onBindViewHolder fills it, so the three must agree on the pairing. Updates are
 * diffed by TicketDiffCallback.
 */
package app.core;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class TicketListAdapter2 extends ListAdapter<CartItem, RecyclerView.ViewHolder> {

    static {
        new InitHelper();
    }

    public TicketListAdapter2() {
        super(new TicketDiffCallback());
    }

    @Override
    public final int getItemViewType(int position) {
        // DividerItem maps to 0 and TicketItem to 1; these numbers are the viewType values
        // onCreateViewHolder switches on, and any other item type throws.
        CartItem paymentMethodsAdapter = getItem(position);
        int ticketListAdapter;

        if (paymentMethodsAdapter instanceof CartItem.DividerItem) {
            ticketListAdapter = 0;
        } else if (paymentMethodsAdapter instanceof CartItem.TicketItem) {
            ticketListAdapter = 1;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return ticketListAdapter;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartItem contactsAdapter = getItem(position);
        if (!(contactsAdapter instanceof CartItem.DividerItem)) {
            if (contactsAdapter instanceof CartItem.TicketItem) {
                // The cast holds because type 1 is only ever paired with ItemViewHolder in
                // onCreateViewHolder.
                ItemViewHolder invoiceApprovalsAdapter = (ItemViewHolder) holder;
                CartItem.TicketItem ticketItem = (CartItem.TicketItem) contactsAdapter;
                Intrinsics.checkNotNullParameter(ticketItem, "ticket");
                TitleRowBinding binding = invoiceApprovalsAdapter.binding;
                binding.subtitleItem.setHeadlineText(ticketItem.name);
                // The row shows the ticket name as headline and its price, formatted in the normal
                // text style, as label.
                SpannableString commuterRequestsAdapter = PriceFormatter.format(ticketItem.price, TextStyle.NORMAL);
                binding.subtitleItem.setLabel(commuterRequestsAdapter);
                return;
            }
            else {
                return;
            }
        } else {
            // Divider rows get the item's date rendered through the holder's own dateFormatter.
            DateViewHolder dividerHolder = (DateViewHolder) holder;
            CartItem.DividerItem dividerItem = (CartItem.DividerItem) contactsAdapter;
            Intrinsics.checkNotNullParameter(dividerItem, "dividerItem");
            dividerHolder.binding.root.setText(dividerHolder.dateFormatter.format(dividerItem.date));
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (viewType != 0) {
            if (viewType != 1) {
                // Only viewType 0 and 1 exist; anything else is rejected here.
                throw new IllegalArgumentException("Unsupported viewType: " + viewType);
            }
            // Inflated with attachToRoot false because RecyclerView adds the row to the parent
            // itself.
            View inflate = from.inflate(R.layout.eos_mob_billing__detail_ticket_list_row_ticket_detail_product, parent, false);
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            EosUiListItem eosUiListItem = (EosUiListItem) inflate;
            // The inflated list item is passed as both binding arguments, as the row is a single
            // view.
            TitleRowBinding titleRowBinding = new TitleRowBinding(eosUiListItem, eosUiListItem);
            viewHolder = new ItemViewHolder(titleRowBinding);
        } else {
            View inflate2 = from.inflate(R.layout.eos_mob_billing__detail_ticket_list_row_text_divider, parent, false);
            if (inflate2 == null) {
                throw new NullPointerException("rootView");
            }
            TextView textView = (TextView) inflate2;
            DateItemBinding dividerRowBinding = new DateItemBinding(textView);
            viewHolder = new DateViewHolder(dividerRowBinding);
        }
        return viewHolder;
    }

    /**
     * Uses full equality for both checks, so an item whose content changes is treated as a
     * different item, removed and reinserted rather than updated in place.
     */
    public static final class TicketDiffCallback extends DiffUtil.ItemCallback<CartItem> {

        @Override
        public final boolean areItemsTheSame(CartItem oldItem, CartItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(CartItem oldItem, CartItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class InitHelper {
    }
}
