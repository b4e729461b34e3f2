/*
 * Shows the trips of the selected timetable entry as a route screen. First, a dialog warns when a
 * trip's active transport is of the checked type and its destination lies outside the operational
 * area. onStart decides whether to warn. showRoute builds a ParcelableState from the first trip's
 * tickets and shows the config that BiometricStrings.create makes from it on the host.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class OutOfAreaRoutePresenter extends ConfigurableBase {
    @Override
    public final void onStart() {
        ContainerNode timetable = this.timetable;
        // Only the first out-of-area trip triggers the dialog; showRoute then runs from its OK
        // button, and without the return it would also run straight away.
        for (Trip trip : timetable.getChild(timetable.indexOf(timetableId)).getTrips()) {
            Transport transport = trip.getActiveComponent().getTransport();
            if (transport instanceof Car2Go) {
                if (!((Car2Go) transport).isDestinationInOperationalArea()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(((ScreenHost) host).context);
                    builder.setMessage(R.string.km_car2go_outofoperationarea_text);
                    builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            showRoute();
                        }
                    });
                    builder.create().show();
                    return;
                }
            }
        }
        showRoute();
    }

    public final void showRoute() {
        ContainerNode timetable = this.timetable;
        ParcelableTicket container = timetable.getChild(timetable.indexOf(timetableId)).getTrip(0);
        List<Trip> routes = container.getTickets();

        ParcelableState input = new ParcelableState();
        input.reset();
        int flags = 1;
        input.setFlags(flags);
        int index = 0;
        for (Trip route : routes) {
            // Null and empty trips are skipped and do not advance index, so the start marker and
            // the first-item flag go to the first real route. For example, [null, A, B] gives the
            // marker from A's first stop, adds A with true and B with false.
            if (route == null || route instanceof Trip.EmptyTrip) {
                continue;
            }
            if (index == 0) {
                TripLeg leg = route.getComponent(0);
                GeoPoint geoPosition = leg.getStop(0).getPoint().getGeoPosition();
                input.addChild(new ParcelableStopItem(geoPosition, R.drawable.ic_point_foot_start), false);
            }
            TripItem item = new TripItem(true, true);
            // complete stays false until every field of the item is filled.
            item.complete = false;
            item.note = null;
            TripLeg firstLeg = route.getComponent(0);
            Transport transport = firstLeg.getTransport();
            LineList lines;
            // Line badges come from the first leg's transport, while the label and start point
            // below come from the active leg.
            if (firstLeg.hasLines()) {
                lines = transport.getLines();
            } else {
                lines = LineList.EMPTY;
            }
            TripLeg activeLeg = route.getActiveComponent();
            LocationPoint startPoint = activeLeg.getStop(0).getPoint();
            item.transportLabel = activeLeg.getTransport().getLabel();
            item.trip = route;
            if (lines.getItems().size() > 0) {
                item.lineBadges = new LineBadges(lines, transport.getStyle(), false, false);
            } else {
                item.lineBadges = null;
            }
            item.startPoint = startPoint;
            item.complete = true;
            input.addChild(item, index == 0);
            index++;

        }
        FeatureFlags featureFlags = new FeatureFlags();
        featureFlags.disableAll();
        input.featureFlags = featureFlags;
        input.label = ((ScreenHost) host).activity.getString(R.string.switchh);

        ExecutionConfig<ConfigKey<?>> config = BiometricStrings.create(input);
        config.show(host);
    }

}
