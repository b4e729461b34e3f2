/*
 * Shows a trip's tickets in a RecyclerView. The list given to the constructor is read directly by
 * getItemCount and onBindViewHolder, so later changes to it appear only after the adapter is
 * notified.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * One row per ticket of a trip: its name and tariff level, and its fare. The mobile fare wins
 * over the regular fare when present, formatted with German currency rules.
 */
public final class TripFareAdapter extends RecyclerView.Adapter<TripFareAdapter.ViewHolder> {
    public interface Callback {
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView fareView;

        /**
         * Both text views are looked up once per holder, and binding reuses them. The row layout
         * must contain tv_desc and tv_fare, or findViewById leaves these fields null.
         */
        public ViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_desc);
            fareView = (TextView) view.findViewById(R.id.tv_fare);
        }
    }

    public final List<Ticket> tickets;
    public final boolean departsSoon;
    public final Callback callback;

    public TripFareAdapter(List<Ticket> tickets, boolean departsSoon, Callback callback) {
        this.tickets = tickets;
        this.departsSoon = departsSoon;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return tickets.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent supplies layout parameters, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trip_fare, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Ticket ticket = tickets.get(position);
        // A null name becomes empty. When the tariff level passes ReportFormatter.hasText, it is
        // appended on its own line, so "Day pass" and "Level 2" show as two lines.
        String name = ticket.getName() != null ? ticket.getName() : "";
        if (ReportFormatter.hasText(ticket.getTariffLevelDescription())) {
            name = name + "\n" + ticket.getTariffLevelDescription();
        }
        holder.nameView.setText(name);
        // Either flag is enough to show an amount, and the mobile fare is used whenever its flag
        // holds. For example, a mobile fare of 2.5 with a regular fare of 2.8 prints as 2,50 € in
        // the German format.
        if (ticket.hasMobileFare() || ticket.hasFare()) {
            holder.fareView.setText(NumberFormat.getCurrencyInstance(Locale.GERMANY).format(
                    ticket.hasMobileFare() ? ticket.getMobileFare() : ticket.getFare()));
        } else {
            // With neither fare flag set, a string resource takes the amount's place, so the fare
            // getters are never called for such tickets.
            holder.fareView.setText(R.string.personaltimetable_detail_no_tariffinfo);
        }
    }
}
