/*
 * Feeds a list view of at most ten rows: ticket rows first, then offer rows, all built in one row
 * layout. Callers replace the public tickets and descriptions lists, and getCount and getItem read
 * both lists on every call. getView reuses a row's ViewHolder tag, then fills it either with a
 * ticket's validity countdown and progress circle or with an offer's subtitle, price and a visible
 * buy button.
 */
package app.core;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.services.widget.BaseRemoteViewsFactory;

import java.util.Collections;
import java.util.List;

public class TicketAdapter extends BaseAdapter {

    public final Context context;
    public final ForegroundColorSpan descriptionSpan;

    /**
     * Both lists start empty, so the adapter shows no rows until a caller assigns them.
     */
    public List<Ticket3> tickets = Collections.emptyList();
    public List<WidgetItem> descriptions = Collections.emptyList();

    public final WidgetItemTable priceFormatter;
    public final TicketMetaRepositoryWrapper dateFormatter;
    public final TicketCircleDrawer countdownFormatter;
    public final NetworkTimeUtils clock;

    /**
     * Reused for building the description text of ticket rows.
     */
    public final SpannableStringBuilder titleBuilder = new SpannableStringBuilder();

    public TicketAdapter(final Context context) {
        this.context = context;
        this.priceFormatter = new WidgetItemTable(context);
        this.dateFormatter = new TicketMetaRepositoryWrapper(context);
        this.countdownFormatter = new TicketCircleDrawer(context, true);
        this.descriptionSpan = new ForegroundColorSpan(EosViewUtils.getThemeColor(context,
                R.attr.eos_ms_tickeos_text_color_description));
        // The clock supplies "now" for every countdown, rather than the device time read directly.
        this.clock = ServiceLocator.get(context)
                .getNetworkTimeUtils();
    }

    @Override
    public final int getCount() {
        // Rows are capped at ten. Example: 7 tickets and 5 offers give 10 rows, namely all 7
        // tickets and the first 3 offers.
        return Math.min(10, this.tickets.size() + this.descriptions.size());
    }

    @Override
    public final Object getItem(int i) {
        // Positions below the ticket count map to tickets, the rest to offers shifted by that
        // count; with 7 tickets, position 8 returns descriptions.get(1).
        if (i < this.tickets.size()) {
            return this.tickets.get(i);
        }
        return this.descriptions.get(i - this.tickets.size());
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final Object tag = convertView == null ? null : convertView.getTag();
        ViewHolder holder;
        // A recycled row is reused only if its tag is a ViewHolder; otherwise a new row is
        // inflated and its holder stored as the tag.
        if (!(tag instanceof ViewHolder)) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.eos_ms_tickeos_row_widget, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) tag;
        }
        final Object item = getItem(position);
        if (item instanceof Ticket3) {
            final Ticket3 ticket = (Ticket3) item;
            holder.titleView.setText(ticket.getTitle());

            final boolean hasDescription = ticket.getDescription() != null;
            final boolean hasValidity = ticket.getValidDatetimeString() != null;
            TextView descriptionView = holder.descriptionView;

            if (hasDescription || hasValidity) {
                RelativeSizeSpan relativeSizeSpan = BaseRemoteViewsFactory.SPAN_DESC;
                // The shared builder still holds the previous row's text and spans, so both are
                // cleared before this ticket's text is added.
                titleBuilder.clearSpans();
                titleBuilder.clear();
                if (hasDescription) {
                    titleBuilder.append(ticket.getDescription());
                }
                // Description and validity text are joined by a newline only when both exist.
                if (hasValidity) {
                    if (hasDescription) {
                        titleBuilder.append("\n");
                    }
                    titleBuilder.append(ticket.getValidDatetimeString());
                }
                titleBuilder.setSpan(BaseRemoteViewsFactory.SPAN_DESC, 0, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleBuilder.setSpan(descriptionSpan, 0, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                descriptionView.setText(titleBuilder);
                descriptionView.setVisibility(View.VISIBLE);
            } else {
                descriptionView.setVisibility(View.GONE);
            }

            final long now = clock.currentTime();
            final long beginMillis = ticket.getValidityBeginMillis();
            // A ticket whose validity has not begun shows the time left until it starts, with the
            // future-ticket icon.
            if (beginMillis > now) {
                holder.valueView.setText(countdownFormatter.formatRemainingTime(
                        ticket.getValidityBeginMillis() - now, false));
                holder.statusView.setImageResource(R.drawable.eos_ms_tickeos_ic_future_ticket);
            } else {
                final long remaining = ticket.getValidityEndMillis() - now;
                // validity is the fraction of the validity period already used. Example: begin 0,
                // end 100, now 25 gives remaining 75 and validity 1 - 75/100 = 0.25.
                final float validity = 1 - (float) remaining
                        / (ticket.getValidityEndMillis() - ticket.getValidityBeginMillis());
                holder.valueView.setText(countdownFormatter.formatRemainingTime(remaining, true));
                holder.statusView.setImageBitmap(countdownFormatter.drawProgressCircle(validity));
            }
            // Ticket rows show the status image and hide the buy button; offer rows do the
            // opposite, so a recycled row of either kind is reset.
            holder.statusView.setVisibility(View.VISIBLE);
            holder.buyButton.setVisibility(View.GONE);

        } else if (item instanceof WidgetItem) {
            final WidgetItem offer = (WidgetItem) item;
            holder.titleView.setText(offer.getTitle());

            if (offer.getSubtitle() != null) {
                // Offers get a new SpannableString per row instead of the shared builder, with the
                // same size and color spans over the whole subtitle.
                final Spannable description = new SpannableString(offer.getSubtitle());

                description.setSpan(BaseRemoteViewsFactory.SPAN_DESC, 0, description
                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                description.setSpan(descriptionSpan, 0, description
                        .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.descriptionView.setText(description);
                holder.descriptionView.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }

            final String status = offer.getPrice();
            if (status != null) {
                holder.valueView.setText(status);
                holder.valueView.setVisibility(View.VISIBLE);
            } else {
                // Without a price the text is cleared but the visibility is left unchanged.
                holder.valueView.setText(null);
            }
            holder.statusView.setVisibility(View.GONE);
            holder.buyButton.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Looks up the row's five views once per inflated row so that recycled rows skip findViewById;
     * valueView is the view with id tv_status.
     */
    public static class ViewHolder {
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView valueView;
        public final ImageView statusView;
        public final View buyButton;

        public ViewHolder(View view) {
            titleView = view.findViewById(R.id.tv_title);
            descriptionView = view.findViewById(R.id.tv_description);
            valueView = view.findViewById(R.id.tv_status);
            statusView = view.findViewById(R.id.img_status);
            buyButton = view.findViewById(R.id.btn_buy);
        }
    }
}
