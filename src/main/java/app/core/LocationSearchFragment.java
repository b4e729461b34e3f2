/*
 * Tab root that hosts a TimetableSearchFragment and fills it from saved extras or from an incoming
 * link. Both entry points find the start fragment by tag and pop the child back stack, and they do
 * nothing unless that fragment is a TimetableSearchFragment. Links with segment search or
 * location_search set the start and destination rows, then an optional travel time, and may start
 * the search at once.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

public class LocationSearchFragment extends TabRootFragment {
	public static final int DEFAULT_STATE = 0;

	@Override
	public final void onRestoreExtras(Bundle savedInstanceState) {
		var startFrag = getChildFragmentManager().findFragmentByTag(START_TAG);
		TimetableSearchFragment timetable = null;
		if (startFrag instanceof TimetableSearchFragment frag) {
			// A null name with flag 1 (inclusive) pops every back stack entry, leaving the root
			// timetable showing.
			getChildFragmentManager().popBackStackImmediate(null, 1);
			timetable = frag;
		}
		if(timetable == null) return;

		// Row 0 takes the start point and row 1 the destination; a missing value leaves its row as
		// it was.
		var start = (LocationPoint)savedInstanceState.getParcelable("start");
		if(start != null)
			timetable.setLocationForRow(start, 0);

		var dest = (LocationPoint)savedInstanceState.getParcelable("dest");
		if(dest != null)
			timetable.setLocationForRow(dest, 1);

		timetable.highlightEmptyRows();
	}

	@Override
	public final void onUriReceived(Uri uri, String segment) {
		var startFrag = getChildFragmentManager().findFragmentByTag(START_TAG);
		TimetableSearchFragment timetable = null;
		if (startFrag instanceof TimetableSearchFragment frag) {
			getChildFragmentManager().popBackStackImmediate(null, 1);
			timetable = frag;
		}
		if(timetable == null) return;

		if(("search".equals(segment) || "location_search".equals(segment))) {
			for (var row : timetable.pendingItems) {
				String key;
				// The row mode picks the query key prefix: 0 reads start parameters, 1 reads dest
				// parameters, and rows in any other mode are skipped.
				switch(row.contactsMode) {
					case 0: key = "start"; break;
					case 1: key = "dest"; break;
					default: continue;
				}
				var id = uri.getQueryParameter(key);
				var latString = uri.getQueryParameter(key + "_lat");
				var lonString = uri.getQueryParameter(key + "_lon");
				var indexString = uri.getQueryParameter(key + "");
				var pointKey = uri.getQueryParameter(key + "");

				// Lookup by stored point first, then by coordinates, then by name only
				LocationPoint point = null;
				// A non-numeric index falls back to 0 before the lookup.
				if (pointKey != null && indexString != null) {
					int index = 0;
					try {
						index = Integer.parseInt(indexString);
					} catch (NumberFormatException ignored) {
					}
					point = PointDatabase.INSTANCE.findPoint(index, pointKey);
				}

				// Coordinates are tried only when no stored point was found; if either value fails
				// to parse, point stays null.
				if (point == null && latString != null && lonString != null) {
					try {
						var latL = Long.parseLong(latString);
						var lonL = Long.parseLong(lonString);

						// Coordinates arrive as integers scaled by one million, e.g.
						// start_lat=52520000 gives 52.52; longitude is passed to GeoPoint before
						// latitude.
						double lat = (double) latL / 1000000;
						double lon = (double) lonL / 1000000;

						point = new CoordinatePoint(null, id, null, new GeoPoint(lon, lat));
					} catch (NumberFormatException ignored) {
					}
				}

				// Last resort is a text-only point built from the id; with no id the row is left
				// unchanged.
				if (point == null) {
					if (id != null) {
						point = new TextPoint(null, id, null, null);
					} else {
						point = null;
					}
				}

				if (point != null) {
					var tt = timetable.getTimetableAt(-1);
					tt.setLocation(point, row.contactsMode);
					row.selectPoint(point);
				}
			}

			var time = uri.getQueryParameter("time");
			if(time != null) {
				try {
					// A time that is not a whole number is ignored, and the search keeps its
					// current time.
					timetable.setTravelTime(true, Long.parseLong(time), false);
				} catch (NumberFormatException ignored) {
				}
			}

			var shouldSubmit = "true".equals(uri.getQueryParameter("submit"));
			// submit=true starts the search only when both start and end are set.
			if (shouldSubmit && timetable.getTimetableAt(-1).hasStartAndEnd())
				timetable.startSearch();

		}
	}

	@Override
	public final androidx.fragment.app.Fragment createRootFragment() {
		return new TimetableSearchFragment();
	}
}
