/*
 * Builds a ParcelableState of map markers for the selected trips and launches it from the host.
 * Each trip gets a wait marker at the first stop of its active component. When the first leg has
 * stops and a non-empty stop list, that marker also receives a start marker and a journey child.
 * All feature flags are then turned off except "mytaxi", and the label comes from a string
 * resource.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class RouteTaskAction extends ConfigurableBase {
  @Override
  public final void execute() {
    ParcelableState state = new ParcelableState();
    state.reset();
    // style, padding and host are inherited from ConfigurableBase; trips are read through the
    // filter on the region of padding.
    List<Trip> trips = style.filter(style.regionOf(padding)).select(0).toList();
    state.addFlag(128);
    state.addFlag(1);

    for (Trip trip : trips) {
      LocationPoint lp = trip.getActiveComponent().getStop(0).getPoint();
      ParcelableItem ps = new ParcelableStopItem(lp.getGeoPosition(), R.drawable.ic_point_foot_wait);

      TripLeg details = trip.getComponent(0);
      if (details.hasStops()) {
        LegDetails legDetails = details.getDetails();
        StopList stops = legDetails.getStopList();
        LocationPoint stop = details.getStop(0).getPoint();
        if (stops.getStops().size() > 0) {
          ParcelableStopItem lp2 = new ParcelableStopItem(stop.getGeoPosition(), R.drawable.ic_point_foot_start);
          ps.addChild(lp2);
          JourneyParcelable jp = new JourneyParcelable(stops, legDetails.getTokens(), true, true);
          ps.addChild(jp);
        }
      }

      state.addChild(ps, false);
    }

    FeatureFlags fe = new FeatureFlags();
    fe.disableAll();
    fe.flags.put("mytaxi", Boolean.TRUE);
    state.target = fe;
    // host must be an ActivityHost, or this cast throws ClassCastException.
    state.label = ((ActivityHost) host).activity.getString(R.string.switchh);
    StateLauncher.of(state).launch(host);
  }
}
