package app.core;

import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * The alarm icon of a departure row: sets a notification for the departure (stored as type 2 and
 * scheduled with AlarmManager), or removes the one it has.
 */
public final class AlarmClickListener implements View.OnClickListener {
    public final DepartureAdapter.DepartureViewHolder holder;

    public AlarmClickListener(DepartureAdapter.DepartureViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DepartureAdapter.DepartureViewHolder holder = this.holder;
        IconLoader loader = DepartureAdapter.iconLoader;
        if (holder.alarmState != null) {
            loader.delete(holder.alarmState);
            holder.alarmState = null;
        } else {
            TripNotificationItem item = new TripNotificationItem(holder.departure);
            IconLoader.store().insert(2, item, holder.departure);
            loader.handler.schedule(item);
            loader.load();
            holder.alarmState = item;
        }
        holder.alarmView.setImageResource(holder.alarmState != null ? R.drawable.ic_notification_active : R.drawable.ic_notification_inactive);
    }
}
