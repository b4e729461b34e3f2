/*
 * Builds a graphical timetable in which each trip without an error becomes a column of stacked leg
 * views, with heights proportional to minutes, beside a time bar and under a header bar. Pixel
 * sizes are computed once from screen density into static fields, and the child views read them
 * through the static getters. setTimetable works out a common start time and total height from all
 * trips. It hands that start time to both the time bar and the timeline scroll view so their rows
 * line up, then rebuilds the trip columns. Scroll callbacks from the horizontal and vertical
 * scroll views keep the time bar and header bar aligned with the trip area.
 */
package de.allavan.uptrade.android.fahrinfo.view.graphictimetable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.AppConfig2;
import app.core.AppEnvironment;
import app.core.ContainerNode;
import app.core.ErrorReporter;
import app.core.ScrollObserver;
import app.core.ScrollViewListener;
import app.core.StopTime;
import app.core.SyncedScrollView;
import app.core.TimetableOverviewGraphicPage;
import app.core.Trip;
import app.core.TripLeg;
import app.core.TripComponentView;

import java.util.Calendar;
import java.util.Date;

public class GraphicTimetableView extends RelativeLayout implements ScrollViewListener, ScrollObserver, TripGraphicView.TripClickListener, View.OnClickListener {
	/**
	 * Set by the first constructor call; after that every instance shares the same pixel sizes, as
	 * do the time bar and timeline views that read them.
	 */
	public static boolean dimensionsInitialized;
	public static int timebarWidth;
	public static int minuteHeight;
	public static int timeMargin;
	public static int headerHeight;
	public static int tripWidth;
	public static int tripcomponentWidth;
	public static int tripcomponentspacerWidth;
	public static int timebarCircleRadius;
	public final View earlierButton;
	public final View laterButton;

	public static int getTimebarWidth() {
		return timebarWidth;
	}

	public static int getMinuteHeight() {
		return minuteHeight;
	}


	public static int getHeaderHeight() {
		return headerHeight;
	}

	public static int getTripWidth() {
		return tripWidth;
	}

	public static int getTripcomponentWidth() {
		return tripcomponentWidth;
	}

	public static int getTimeMargin() {
		return timeMargin;
	}


	public static int getTripcomponentspacerWidth() {
		return tripcomponentspacerWidth;
	}

	public static int getTimebarCircleRadius() {
		return timebarCircleRadius;
	}

	/**
	 * Set once the constructor has looked up the child views; setEarlierLaterEnabled does nothing
	 * before that.
	 */
	public boolean viewsReady = false;

	public interface OnPositionChangedListener {

		void onPositionChanged(int position);

	}

	public interface TimeButtonListener {
	}

	public interface OnDrawStackOverflowErrorListener {
	}

	public TimeButtonListener timeButtonListener;
	public OnDrawStackOverflowErrorListener onDrawStackOverflowErrorListener;
	public final TripGraphicView tripGraphicView;
	public TimeBarView timeBarView = null;
	public SyncedScrollView verticalScrollView = null;
	public TripHeaderBarView headerBarView = null;
	public ObservableHScrollView horizontalScrollView = null;

	/**
	 * Scroll offset applied on the next layout. It starts at 0, so the first layout scrolls
	 * everything to the top left; afterwards Integer.MIN_VALUE means nothing is pending.
	 */
	public int pendingScrollX = 0;
	public int pendingScrollY = 0;

	/**
	 * Last offsets reported by the horizontal and vertical scroll callbacks, returned by
	 * getLastScrollX and getLastScrollY.
	 */
	public int lastScrollX;
	public int lastScrollY;

	public OnPositionChangedListener listener = null;

	public void setListener(final OnPositionChangedListener listener) {
		this.listener = listener;
	}

	public GraphicTimetableView(final Context context, final AttributeSet attrs) {
		super(context, attrs);


		final float density = getContext().getResources().getDisplayMetrics().density;
		// Example at density 2.0: time bar 100 px wide, 14 px per minute, 16 px time margin, and a
		// header as tall as the time bar is wide.
		if (!dimensionsInitialized) {
			timebarWidth = (int) (50 * density);
			minuteHeight = (int) (7 * density);
			timeMargin = (int) (8 * density);


			headerHeight = timebarWidth;
			tripWidth = (int) (85 * density);
			tripcomponentWidth = (int) (67 * density);
			tripcomponentspacerWidth = timeMargin; // duplicate
			timebarCircleRadius = (int) (4 * density);
			dimensionsInitialized = true;
		}
		// Inflation comes after the sizes are set, because the time bar and timeline views read
		// them in their own constructors.
		LayoutInflater.from(getContext()).inflate(R.layout.view_timetable_overview, this);

		tripGraphicView = this.findViewById(R.id.trips);
		tripGraphicView.setOnTripClickListerner(this);

		timeBarView = this.findViewById(R.id.timebar);
		headerBarView = this.findViewById(R.id.headerbar);
		verticalScrollView = this.findViewById(R.id.graphictimetable_tripgraphicview_verticalscrollview);
		horizontalScrollView = this.findViewById(R.id.graphictimetable_tripgraphicview_horizontalscrollview);

		this.earlierButton = this.findViewById(R.id.btn_earlier);
		this.laterButton = this.findViewById(R.id.btn_later);
		viewsReady = true;

		// The horizontal scroll view casts its listener back to GraphicTimetableView, so only this
		// class works as its listener.
		this.headerBarView.setScrollViewListener(this);
		this.verticalScrollView.setScrollObserver(this);
		this.horizontalScrollView.setScrollViewListener(this);


		// initialize time related content
		setCurrentTime(AppEnvironment.instance.getServerTime());
	}


	@Override
	public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		super.onLayout(changed, l, t, r, b);
		// The pending scroll applies only if both values are set. After one use they are reset, so
		// later layouts only realign the time bar with the vertical scroll view.
		if ((pendingScrollX != Integer.MIN_VALUE) && (pendingScrollY != Integer.MIN_VALUE)) {
			this.scrollTo(pendingScrollX, pendingScrollY);
			pendingScrollX = Integer.MIN_VALUE;
			pendingScrollY = Integer.MIN_VALUE;
		} else {
			this.timeBarView.scrollTo(0, verticalScrollView.getScrollY());
		}

	}

	/**
	 * Moves the child views instead of this layout itself: the time bar keeps only y, while the
	 * vertical scroll view and header bar get both coordinates.
	 */
	@Override
	public final void scrollTo(final int x, final int y) {
		this.timeBarView.scrollTo(x, y);
		this.verticalScrollView.scrollTo(x, y);
		this.headerBarView.scrollTo(x, y);
	}

	/**
	 * Set up the timetable
	 */
	public void setTimetable(final ContainerNode timetable) {
		// The earliest scheduled first-stop time over all trips sets the top of the chart; trips
		// whose first stop has no scheduled time are skipped.
		StopTime earliestTime = StopTime.UNSET;
		// including first stop
		for (Trip trip : timetable.getChildren()) {
			StopTime timeIter = trip.getComponent(0).getStop(0).getScheduledDatetimeOrEmpty();
			if (!(timeIter instanceof StopTime.Unset)) {
				if (earliestTime instanceof StopTime.Unset || earliestTime.compareTo(timeIter) > 0) {
					earliestTime = timeIter;
				}
			}
		}
		long earliestTimestamp = earliestTime.getMillis();
		StopTime latestTime = StopTime.UNSET;
		for (Trip trip : timetable.getChildren()) {
			// including last stop
			// find end time of last component
			StopTime timeIter = trip.getComponent(trip.getComponents().size() - 1).getStop(-1).getScheduledDatetimeOrEmpty();
			// Only trips whose final stop has a scheduled time can push the bottom of the chart
			// later.
			if (!(timeIter instanceof StopTime.Unset)) {
				if (latestTime instanceof StopTime.Unset || timeIter.compareTo(latestTime) > 0) {
					latestTime = timeIter;
				}
			}
		}
		long latestTimestamp = latestTime.getMillis();
		// The timetable's own reference time widens the range, so its marker always falls inside
		// the chart.
		StopTime refTimeStop = timetable.getStopTime();
		if (!(refTimeStop instanceof StopTime.Unset)) {
			long refTime = refTimeStop.getMillis();
			if (refTime < earliestTimestamp) {
				earliestTimestamp = refTime;
			}
			if (refTime > latestTimestamp) {
				latestTimestamp = refTime;
			}
		}

		// adjust start time - 3 minutes before starttime, then round to 5 minutes
		final Calendar calendar = Calendar.getInstance();
		// Example: an earliest departure of 10:07 gives 10:04; minute 4 is not a multiple of 5, so
		// the start becomes 10:00. A departure of 10:08 gives 10:05, which stays as it is. Seconds
		// and milliseconds are left as they are.
		calendar.setTimeInMillis(earliestTimestamp - (3 * 60000));
		int minute = calendar.get(Calendar.MINUTE);
		int minuteDiff = minute % 5;
		if (minuteDiff != 0) {
			calendar.set(Calendar.MINUTE, minute - minuteDiff);
		}
		earliestTimestamp = calendar.getTimeInMillis();


		final Date startTime = new Date(earliestTimestamp);
		// Ten minutes of room below the latest time.
		final Date endTime = new Date(latestTimestamp + (10 * 60000));

		final TimeBarView timeBar = this.timeBarView;
		// The time bar and the timeline view get the same start time, so labels and grid lines
		// fall on the same pixel rows.
		timeBar.timeLabelDrawer.startTime = startTime.getTime();
		final long now = timeBar.currentTime = AppEnvironment.instance.getServerTime();
		timeBar.timetable = timetable;
		timeBar.setCurrentTime(now);
		this.headerBarView.setTimetable(timetable);

		final ObservableVTimelineScrollView timelineView = this.tripGraphicView.verticalScrollView;
		timelineView.currentTime = AppEnvironment.instance.getServerTime();
		timelineView.timeLineDrawer.startTime = startTime.getTime();
		timelineView.timetable = timetable;
		final boolean departure = timetable.getSearchAdjustments().isDeparting();
		// The marker color tells departure searches from arrival searches.
		timelineView.timetableMarkerPaint.setColor(timelineView.getContext().getResources()
				.getColor(departure ? R.color.graphictimetable_line_starttime : R.color.graphictimetable_line_endtime));

		final ViewGroup tripContainer = this.tripGraphicView.tripsLayout;
		// Every earlier column is removed before new ones are added, so calling this again
		// rebuilds the chart rather than appending to it.
		tripContainer.removeAllViews();
		// invisible placeholder spanning the whole time range
		final View placeholder = new View(this.tripGraphicView.getContext());
		// A zero-width view whose height sets the scrollable height. For example, 10:00 to 11:30
		// is 90 minutes, which is 1260 px at 14 px per minute.
		final int minutes = (int) (endTime.getTime() - startTime.getTime()) / 60000;
		placeholder.setLayoutParams(new LinearLayout.LayoutParams(0, getMinuteHeight() * minutes));
		placeholder.setVisibility(View.INVISIBLE);
		tripContainer.addView(placeholder);
		final int tripCount = timetable.childCount();
		int shownTrips = 0;
		for (int index = 0; index < tripCount; index++) {
			// Trips with an error result get no column. shownTrips counts only added columns, so
			// the background colors alternate by visible position.
			if (!timetable.getTripResult(index).getError().isError()) {
				final TripView tripView = new TripView(this.tripGraphicView.getContext());
				tripView.setOrientation(LinearLayout.VERTICAL);
				final ViewGroup.MarginLayoutParams tripParams = new LinearLayout.LayoutParams(getTripWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
				tripParams.setMargins(0, 0, 0, 0);
				tripView.setLayoutParams(tripParams);
				// The top padding equals the time drawers' margin, so minute rows in the column
				// line up with the time bar labels and grid lines.
				tripView.setPadding(0, getTimeMargin(), 0, 0);
				tripView.setGravity(Gravity.CENTER_HORIZONTAL);
				tripView.timetable = timetable;
				final Trip trip = timetable.getChild(index);
				final boolean valid = !timetable.getTripResult(index).getError().isError();
				// alternate background colors
				if (shownTrips % 2 == 0) {
					tripView.setBackgroundColor(tripView.getContext().getResources()
							.getColor(R.color.graphictimetable_tripbackground_1));
				} else {
					tripView.setBackgroundColor(tripView.getContext().getResources()
							.getColor(R.color.graphictimetable_tripbackground_2));
				}
				if (!valid) {
					View.inflate(tripView.getContext(), R.layout.comp_tripview_error, tripView);
				} else {
					final int componentCount = trip.getComponents().size();
					TripLeg previous = null;
					int position = 0;
					int previousRouteColor = 0;
					boolean first = true;
					// Stacks each leg under the previous one, adding a spacer for the time before
					// it, so each leg begins on the row of its scheduled first stop.
					while (position < componentCount) {
						final TripLeg component = trip.getComponent(position);
						long gapSeconds;
						// The gap is the wait after the previous leg's last stop or, for the first
						// leg, the distance from the chart start.
						if (previous != null) {
							Date start = component.getStop(0).getScheduledDatetimeOrEmpty().getDate();
							Date previousEnd = previous.getStop(-1).getScheduledDatetimeOrEmpty().getDate();
							gapSeconds = (start.getTime() - previousEnd.getTime()) / 1000L;
						} else {
							gapSeconds = (component.getStop(0).getScheduledDatetimeOrEmpty().getDate().getTime() - startTime.getTime()) / 1000L;
						}
						// round up to full minutes
						final int gapMinutes = ((int) gapSeconds + 59) / 60;
						// Example: 61 s gives (61 + 59) / 60 = 2 minutes, 60 s gives 1, and 0 s
						// gives 0. A gap of -30 s gives 29 / 60 = 0, so no spacer is added.
						if (gapMinutes > 0) {
							final TripComponentView spacer = new TripComponentView(tripView.getContext());
							spacer.setPadding(0, 0, 0, 0);
							if (AppConfig2.getInstance().drawingCacheEnabled) {
								spacer.setDrawingCacheEnabled(true);
								spacer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
							}
							final ViewGroup.MarginLayoutParams spacerParams = new LinearLayout.LayoutParams(getTripcomponentWidth(),
									getMinuteHeight() * gapMinutes);
							spacerParams.setMargins(0, 0, 0, 0);
							spacer.setLayoutParams(spacerParams);
							spacer.bind(TripLeg.EMPTY, tripView.timetable.getType());
							// The leading spacer only offsets the first leg from the chart start
							// and stays invisible; later spacers show the transfer wait.
							if (first) {
								spacer.setVisibility(View.INVISIBLE);
							}
							tripView.addView(spacer);
						}
						final TripComponentView componentView = new TripComponentView(tripView.getContext());
						int duration = component.getDuration();
						// A zero-minute leg still gets one minute of height so it stays visible.
						if (duration == 0) {
							duration = 1;
						}
						final LinearLayout.LayoutParams componentParams = new LinearLayout.LayoutParams(getTripcomponentWidth(),
								duration * getMinuteHeight());
						componentParams.setMargins(0, 0, 0, 0);
						// separate directly following components of the same color by one pixel
						if (gapMinutes == 0 && previousRouteColor == component.getSegment().getColor(tripView.timetable.getType())) {
							// Taking one pixel off the height and adding it as top margin keeps
							// the total height, so later legs stay on their time rows.
							componentParams.height--;
							componentParams.setMargins(0, 1, 0, 0);
						}
						componentView.setLayoutParams(componentParams);
						componentView.bind(component, tripView.timetable.getType());
						if (AppConfig2.getInstance().drawingCacheEnabled) {
							componentView.setDrawingCacheEnabled(true);
							componentView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
						}
						componentView.setPadding(0, 0, 0, 0);
						// Carried to the next leg for the same-color check above.
						previousRouteColor = componentView.getRouteColor();
						tripView.addView(componentView);
						position++;
						first = false;
						previous = component;
					}
				}
				tripView.setTag(Integer.valueOf(timetable.unmapIndex(index)));
				// Clicks are handled by tripGraphicView, which gets the column with this tag.
				tripView.setOnClickListener(this.tripGraphicView);
				tripContainer.addView(tripView);
				shownTrips++;
			}
		}

		// initialize time related content
		setCurrentTime(AppEnvironment.instance.getServerTime());
	}


	/**
	 * Pushes the time to the trip area and the time bar; the constructor and setTimetable both
	 * call this with the server time.
	 */
	public void setCurrentTime(final long time) {
		tripGraphicView.setCurrentTime(time);
		this.timeBarView.setCurrentTime(time);
	}

	/**
	 * Requires timeButtonListener to be a TimetableOverviewGraphicPage. The earlier button loads
	 * page 0 and the later button loads page 1 through its parent controller; other ids are
	 * ignored.
	 */
	@Override
	public final void onClick(final View v) {
		// Perform action on click
		switch (v.getId()) {
			case R.id.btn_earlier:
				((TimetableOverviewGraphicPage)timeButtonListener).parentController.loadPage(0);
				break;
			case R.id.btn_later:
				((TimetableOverviewGraphicPage)timeButtonListener).parentController.loadPage(1);
				break;
		}
	}

	public void setTimeButtonListener(final TimeButtonListener timeButtonListener) {
		this.timeButtonListener = timeButtonListener;
	}

	/**
	 * Click listeners are attached only when enabling; disabling hides both buttons with GONE so
	 * they take no space.
	 */
	public void setEarlierLaterEnabled(final boolean enabled) {
		if (viewsReady) {
			int visibility;
			if (enabled) {
				visibility = View.VISIBLE;
			} else {
				visibility = View.GONE;
			}

			if (enabled) {
				earlierButton.setOnClickListener(this);
				laterButton.setOnClickListener(this);
			}

			earlierButton.setVisibility(visibility);
			laterButton.setVisibility(visibility);
		}
	}

	// recovers from a stack overflow error thrown while drawing

	@Override
	public final void draw(final Canvas canvas) {
		// A StackOverflowError while drawing is caught here. If drawing caches are on, the flag is
		// turned off for good, and the page redraws its view and rebinds its timetable.
		// setTimetable reads that flag when it creates views, so the rebuilt views have no cache.
		// Once the flag is off, further overflows are only logged. The listener must be a
		// TimetableOverviewGraphicPage.
		try {
			super.draw(canvas);
		} catch (StackOverflowError e) {
			if (AppConfig2.getInstance().drawingCacheEnabled) {
				// disable drawing cache for the views created from now on
				AppConfig2.getInstance().drawingCacheEnabled = false;

				TimetableOverviewGraphicPage parent = (TimetableOverviewGraphicPage) onDrawStackOverflowErrorListener;

				parent.graphicTimetableView.invalidate();

				parent.bindData(parent.timetable);
			}

			ErrorReporter.logError("GraphicTimetableView", e);
		}
	}

	public int getLastScrollX() {
		return lastScrollX;
	}

	public void setOnDrawStackOverflowErrorListener(final OnDrawStackOverflowErrorListener onDrawStackOverflowErrorListener) {
		this.onDrawStackOverflowErrorListener = onDrawStackOverflowErrorListener;
	}

	public int getLastScrollY() {
		return lastScrollY;
	}

	/**
	 * Called by an ObservableVScrollView: keeps the time bar aligned with the vertical scroll offset.
	 */
	public void onVerticalScrollChanged(final ObservableVScrollView view, final int l, final int t, final int oldl, final int oldt) {
		lastScrollY = t;
		// The time bar drops x, so only the vertical offset takes effect.
		timeBarView.scrollTo(l, t);
	}

	public OnDrawStackOverflowErrorListener getOnDrawStackOverflowErrorListener() {
		return onDrawStackOverflowErrorListener;
	}
}
