package app.core;

import android.view.View;

/**
 * Tapping a departure time switches between the two departure time styles and shows the row again.
 */
public final class TimeClickListener implements View.OnClickListener {
    public final DepartureAdapter.DepartureViewHolder holder;

    public TimeClickListener(DepartureAdapter.DepartureViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        prefs.departureTimeStyle = prefs.departureTimeStyle == 0 ? 1 : 0;
        prefs.save();
        TripState departure = this.holder.departure;
        this.holder.departure = null;
        this.holder.bind(departure);
    }
}
