/*
 * ArrayAdapter that renders each Trip as a row_trip row showing departure and arrival times, the
 * duration text and one icon per trip leg. Rows are recycled: a passed-in view is reused, so each
 * bind resets every field, including the icon strip, before filling it.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.MultiDrawableLineView;

import java.util.List;

public final class TripListAdapter extends ArrayAdapter<Trip> {
    public final int iconSize;
    public final LayoutInflater inflater;
    public final int rowLayout;

    public TripListAdapter(Context context, List list, int iconSize2) {
        super(context, R.layout.row_trip, list);
        this.rowLayout = R.layout.row_trip;
        this.iconSize = iconSize2;
        // layout_inflater is the system service name for the LayoutInflater of this context.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        return super.getCount();
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Trip trip = getItem(position);
        if (view == null) {
            // Inflated with no parent, so the layout params declared on the row root in XML are
            // not applied.
            view = this.inflater.inflate(this.rowLayout, (ViewGroup) null, true);
        }
        TextView startTime = (TextView) view.findViewById(R.id.personaltimetable_overview_list_row_starttime);
        TextView destinationTime = (TextView) view.findViewById(R.id.personaltimetable_overview_list_row_destinationtime);
        TextView duration = (TextView) view.findViewById(R.id.personaltimetable_overview_list_row_duration);
        // Departure is the scheduled time of the first leg's stop 0; an Unset time sets null text,
        // which shows empty, and any other time is formatted as HH:mm, e.g. 08:05.
        StopTime departure = trip.getComponent(0).getStop(0).getScheduledDatetime();
        startTime.setText(!(departure instanceof StopTime.Unset) ? departure.format("HH:mm") : null);
        // Arrival is read from the last leg through getStop(-1), with the same Unset handling as
        // departure.
        StopTime arrival = trip.getComponent(trip.getComponents().size() - 1).getStop(-1).getScheduledDatetime();
        destinationTime.setText(!(arrival instanceof StopTime.Unset) ? arrival.format("HH:mm") : null);
        duration.setText(trip.getDurationText());
        MultiDrawableLineView iconOverview = (MultiDrawableLineView) view.findViewById(R.id.personaltimetable_overview_list_row_icons);
        // Both the drawable list and the child views are cleared first, since a recycled row still
        // holds the previous trip's icons.
        iconOverview.drawables.clear();
        iconOverview.removeAllViews();
        List<TripLeg> components = trip.getComponents();
        int size = components.size();
        for (int i = 0; i < size; i++) {
            // Legs whose icon at iconSize is null are skipped, so e.g. three legs with one null
            // icon show two icons.
            Drawable icon = components.get(i).getSegment().getIcon(this.iconSize, true);
            if (icon != null) {
                iconOverview.drawables.add(icon);
                iconOverview.invalidate();
            }
        }
        return view;
    }
}
