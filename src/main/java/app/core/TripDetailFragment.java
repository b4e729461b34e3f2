/*
 * Shows one trip leg, taken from the fragment arguments, as a list of stop events and a list of
 * reports. onCreateView binds the views and stores the leg and its events in the adapter's static
 * fields. It then fills departureTimes with an estimated time per stop: delays are interpolated
 * between stops that have realtime data and carried past the last one, and then stops less than 30
 * s apart are spread out. onStart schedules RefreshTask from the adapter's nextChangeTime, each
 * run reschedules itself, and onStop removes the pending callback.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class TripDetailFragment extends AbstractTabFragment implements View.OnClickListener {

	public static final String ARG_COMPONENT =
			TripDetailFragment.class.getName() + ".COMP";

	public LinearLayout reportHintRow;
	public TextView intermediateText;
	public TextView reportsText;
	public RecyclerView tripList;
	public RecyclerView reportList;
	public ImageView pathImage;
	public View tripGroupHeader;

	public TripEventAdapter tripAdapter;
	public ReportListAdapter reportAdapter;

	public RefreshTask refreshTask;
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the fragment, so
	 * refreshes run on that thread.
	 */
	public final Handler handler = new Handler();

	public TripDetailFragment() {
		// A single task instance per fragment is what lets removeCallbacks in onStop cancel the
		// pending run.
		refreshTask = new RefreshTask(this);
	}

	@Override
	public final View onCreateView(	LayoutInflater inflater, ViewGroup container,
								Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_tripcomponent, container, false);

		reportHintRow = v.findViewById(R.id.row_report_hint);
		intermediateText = v.findViewById(R.id.tv_intermediate);
		reportsText = v.findViewById(R.id.tv_reports);
		tripList = v.findViewById(R.id.trip_list);
		reportList = v.findViewById(R.id.report_list);
		pathImage = v.findViewById(R.id.img_path);
		tripGroupHeader = v.findViewById(R.id.trip_group_header);
		pathImage.setOnClickListener(this);

		// The leg must have been put into the arguments under ARG_COMPONENT, or tc is null and the
		// next use fails.
		TripLeg tc = getArguments().getParcelable(ARG_COMPONENT);

		long refTime = AppEnvironment.instance.getServerTime();
		tripAdapter = new TripEventAdapter();
		tripAdapter.scrollOffset = 0.0F;
		// tripLeg and events are static on the adapter, so every adapter instance sees the most
		// recently shown leg.
		TripEventAdapter.tripLeg = tc;
		if ((TripEventAdapter.events = tc.getEvents()).size() > 0) {
			tripAdapter.referenceTime = refTime;
			tripAdapter.departureTimes = new long[TripEventAdapter.events.size()];
			int count = TripEventAdapter.events.size();
			DepartureInfo[] stopArray = new DepartureInfo[count];
			for (int i = 0; i < count; i++) {
				stopArray[i] = TripEventAdapter.events.get(i);
			}

			// stops without realtime data get a delay interpolated between
			// the surrounding stops that have realtime data
			long[] times = tripAdapter.departureTimes;
			int lastRealtime = -1;
			for (int i = 0; i < times.length; i++) {
				DepartureInfo stop = stopArray[i];
				// Stops for which isDelayed is true act as anchors, and every stop between two
				// anchors gets a delay interpolated between them.
				if (stop.isDelayed()) {
					long delay;
					long prevDelay;
					// For the first anchor, prevDelay equals delay, so each stop before it gets
					// exactly that anchor's delay.
					if (lastRealtime == -1) {
						delay = stop.getDelayMillis();
						prevDelay = delay;
					} else {
						prevDelay = stopArray[lastRealtime].getDelayMillis();
						delay = stop.getDelayMillis();
					}
					long delayDiff = delay - prevDelay;
					for (int step = 1; step + lastRealtime < i; step++) {
						int index = step + lastRealtime;
						// For example, with anchors at index 2 with delay 60 000 and index 5 with
						// delay 120 000, the step is 60 000 / 3. Index 3 then gets 80 000 and
						// index 4 gets 100 000 added to its scheduled time.
						long interpolated = step * delayDiff / (i - lastRealtime) + prevDelay;
						times[index] = stopArray[index].getScheduledDatetimeOrEmpty().getMillis() + interpolated;
					}
					// The anchor itself takes its time from getScheduledDatetime, with no delay
					// added here.
					times[i] = stop.getScheduledDatetime().getMillis();
					lastRealtime = i;
				}
			}
			// Stops after the last anchor keep that anchor's delay. With no anchor at all,
			// lastDelay is 0 and every stop keeps its scheduled time.
			long lastDelay = lastRealtime == -1 ? 0L : stopArray[lastRealtime].getDelayMillis();
			for (int i = lastRealtime + 1; i < times.length; i++) {
				times[i] = stopArray[i].getScheduledDatetimeOrEmpty().getMillis() + lastDelay;
			}

			// stops less than 30 s apart are spread evenly over 30 s
			long[] spreadTimes = tripAdapter.departureTimes;
			if (spreadTimes.length > 0) {
				long groupStart = spreadTimes[0];
				int groupIndex = 0;
				for (int i = 1; i < spreadTimes.length; i++) {
					long time = spreadTimes[i];
					// A stop 30 s or more after the group start closes the current group and
					// starts a new one. Only a group with at least one stop between its start and
					// i is spread out.
					if (time - groupStart >= 30000L) {
						if (groupIndex < i - 1) {
							// For example, with the group starting at index 0 at time T and the
							// next group at index 3, the step is 10 000. Indices 1 and 2 become
							// T+10 000 and T+20 000.
							long step = 30000L / (i - groupIndex);
							for (int n = 1; n + groupIndex < i; n++) {
								spreadTimes[n + groupIndex] = n * step + groupStart;
							}
						}
						groupStart = time;
						groupIndex = i;
					} else if (i == spreadTimes.length - 1) {
						long step = 30000L / (i - groupIndex);
						for (int n = 1; n + groupIndex <= i; n++) {
							spreadTimes[n + groupIndex] = n * step + groupStart;
						}
					}
				}
			}
			// Progress is computed once the times are final and the reference time has been set.
			tripAdapter.updateProgress();
		} else {
			// With no events, departureTimes is an empty array rather than null.
			tripAdapter.departureTimes = new long[0];
		}

		reportAdapter = new ReportListAdapter();
		reportAdapter.items = tc.getReports();

		tripList.setAdapter(tripAdapter);
		reportList.setAdapter(reportAdapter);

		Drawable divider = ContextCompat.getDrawable(requireContext(),
				R.drawable.list_divider_padded_thick);
		// A single decoration instance is shared by both lists.
		DividerDecoration did = new DividerDecoration(divider);
		tripList.addItemDecoration(did);
		reportList.addItemDecoration(did);
		tripList.setLayoutManager(new LinearLayoutManager(requireContext()));
		reportList.setLayoutManager(new LinearLayoutManager(requireContext()));

		tripAdapter.notifyDataSetChanged();
		reportAdapter.notifyDataSetChanged();

		// With no events, both the intermediate text and the group header are hidden, and the
		// header is not bound.
		if (tripList.getAdapter().getItemCount() == 0) {
			intermediateText.setVisibility(View.GONE);
			tripGroupHeader.setVisibility(View.GONE);
		} else {
			GroupHeaderView groupHeaderView = new GroupHeaderView((ViewGroup) tripGroupHeader);
			groupHeaderView.bind(tc, new SectionHelper(requireContext()), null);
		}

		if (reportList.getAdapter().getItemCount() == 0) {
			reportHintRow.setVisibility(View.GONE);
			reportsText.setVisibility(View.GONE);
		}

		return v;
	}

	@Override
	public final void onStop() {
		// Removing the callback stops the refresh loop while the fragment is not visible.
		handler.removeCallbacks(refreshTask);
		super.onStop();
	}

	@Override
	public final void onStart() {
		super.onStart();
		scheduleRefresh();
	}

	@Override
	public final void onClick(View v) {
		if (v == pathImage) {
			TripLeg tc = getArguments().getParcelable(ARG_COMPONENT);
			showRouteMap(tc, this);
		}
	}

	public final void scheduleRefresh() {
		// A value of -1 means nothing will change, -2 means refresh soon, and any other value is
		// an absolute server time.
		long changeTime = tripAdapter.nextChangeTime;
		if (changeTime == -1)
			return; // nothing to change

		if (changeTime == -2)
			changeTime = 300; // soon
		else {
			changeTime -= AppEnvironment.instance.getServerTime();
			// The delay is at least 300 ms, so a change time already in the past gives 300 ms
			// rather than a negative delay.
			changeTime = Math.max(300, changeTime);
		}

		handler.postDelayed(refreshTask, changeTime);
	}

	public TripDetailFragment(int i) {}
}
