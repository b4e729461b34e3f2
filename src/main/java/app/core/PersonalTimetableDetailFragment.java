/*
 * Shows one trip of a timetable, picked by tripIndex, as a list of its legs under a header with
 * duration, fare, a fares button and a map image. The trip is fetched lazily from
 * getTimetableAt(-1).getChild(tripIndex) and cached in a field. Opening fares needs the trip's
 * background calculations to be done; until then startCalculation runs a CalculationTask and shows
 * a cancellable progress dialog. The options menu shares the trip as plain text or opens a
 * prefilled calendar event. Trip index, menu flag and scroll offsets are saved to the bundle and
 * restored in onCreate, and initTabs must supply a TripHost parent before the restored state is
 * applied.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import de.allavan.uptrade.android.core.EosApplication;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Acts as click, scroll, calculation-finished and adapter callback for its own views, so each
 * listener method is registered on views this class creates.
 */
public class PersonalTimetableDetailFragment extends TimetableStateFragment implements View.OnClickListener,
		AbsListView.OnScrollListener, CalculationTask.OnCalculationsFinishedListener,
		TripComponentAdapter.Callback {

	public ListView listView;
	public TripHost host;
	public int tripIndex;
	public int scrollX = 0;
	public int scrollY = 0;
	public boolean showOptionsMenu = true;
	/**
	 * Set to true whenever the view is destroyed or the fragment detached.
	 */
	public boolean needsRefresh;

	public PersonalTimetableDetailFragment() {
		super();
	}

	/**
	 * Does nothing once the trip's background calculations are done. The task is created only
	 * while calculationTask is null, so repeated calls share one running task; with an alert
	 * requested, this fragment becomes the finish listener and one lazily built dialog is shown
	 * again on each call.
	 */
	public final void startCalculation(boolean calculationFinishedAlert) {
		if (!getTrip().isBackgroundCalculationsDone()) {
			if (calculationTask == null) {
				calculationTask = new CalculationTask(getActivity());
				TaskExecutor.execute(calculationTask, getTrip());
			}
			if (calculationFinishedAlert) {
				calculationTask.setOnCalculationsFinishedListener(this);
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(getActivity());
					progressDialog.setMessage(getString(R.string.PersonalTimetable_detail_dialog_waitforcalculations));
					progressDialog.setTitle(R.string.PersonalTimetable_detail_dialog_waitforcalculations_title);
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					// The negative button only cancels the dialog, which in turn fires
					// CancelListener to detach the finish listener.
					progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
						new CancelButtonListener());
					progressDialog.setCancelable(true);
					progressDialog.setOnCancelListener(new CancelListener(this));
				}
				progressDialog.show();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

		// markFinished is called when no timetable is available, but the method still goes on to
		// restore state below.
		if (getTimetableAt(-1) == null) {
			markFinished();
		}

		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("bundledTripIndex")) {
				tripIndex = savedInstanceState.getInt("bundledTripIndex");
			}
			if (savedInstanceState.containsKey(("showOptionsMenu"))) {
				showOptionsMenu = savedInstanceState.getBoolean("showOptionsMenu");
			}
			// Defaults to the current field values, so a bundle without these keys leaves the
			// scroll offsets at 0.
			scrollX = savedInstanceState.getInt("bundledScrollX", scrollX);
			scrollY = savedInstanceState.getInt("bundledScrollY", scrollY);
			// Uses host, which only initTabs sets; a restored fragment therefore needs initTabs to
			// have run before onCreate.
			setTimetable(host.getTimetableAt(-1), false);
		}
	}

	public ImageView pathImage;
	public Button faresButton;
	public TextView durationView;
	public TextView fareView;
	public View headerView;
	public TripComponentAdapter adapter;

	/**
	 * Called from onCreateView after the header views are bound, so those fields must be non-null
	 * here.
	 */
	public final void populateViews() {
		Trip trip = getTrip();
		// A trip of exactly one footway leg gets the foot-route title; any other trip gets the run
		// label plus a 1-based number, e.g. tripIndex 2 gives "... 3".
		if (trip.getComponents().size() == 1 && trip.getComponent(0).getSegment() instanceof FootwayRouteSegment) {
			setTitle2(getResources().getString(R.string.PersonalTimetable_detail_label_footroute));
		} else {
			setTitle2(getResources().getString(R.string.PersonalTimetable_detail_label_run) + " " + (tripIndex + 1));
		}
		faresButton.setOnClickListener(this);
		pathImage.setOnClickListener(this);
		durationView.setText(getString(R.string.trip_detail_duration, trip.getDurationText()));
		if (trip.hasDefaultTicket()) {
			Ticket defaultTicket = trip.getDefaultTicket();
			// The mobile fare wins when the default ticket has one, and the amount is formatted as
			// currency in German locale style.
			fareView.setText(NumberFormat.getCurrencyInstance(Locale.GERMANY).format(
					defaultTicket.hasMobileFare() ? defaultTicket.getMobileFare() : defaultTicket.getFare()));
		} else {
			fareView.setText(R.string.personaltimetable_detail_no_tariffinfo);
		}

		// With at least one ticket, the fares button replaces the plain fare text; without tickets
		// the fare text is hidden only for a single-footway trip.
		if (trip.getTickets().size() > 0) {
			// display the button if there are any tickets
			fareView.setVisibility(View.GONE);
			faresButton.setVisibility(View.VISIBLE);
		} else {
			fareView.setVisibility(trip.getComponents().size() == 1
					&& trip.getComponent(0).getSegment() instanceof FootwayRouteSegment ? View.GONE : View.VISIBLE);
			faresButton.setVisibility(View.GONE);
		}

		// The map image is made visible as soon as any leg has a path with at least one point;
		// this code never hides it, so otherwise it keeps its layout visibility.
		if (trip.getComponents().size() > 0) {
			for (TripLeg leg : trip.getComponents()) {
				if (leg.getSegment() != null && leg.getSegment().getPath() != null
						&& leg.getSegment().getPath().getPoints() != null
						&& leg.getSegment().getPath().getPoints().size() > 0) {
					pathImage.setVisibility(View.VISIBLE);
					break;
				}
			}
		}

		// The header is added before setAdapter, and scrollTo then restores the offsets captured
		// by onScroll or the bundle.
		listView.addHeaderView(headerView);
		adapter = new TripComponentAdapter((ToolbarHost) getActivity(), trip.getComponents());
		adapter.clickListener = this;
		adapter.listener = this;
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		listView.scrollTo(scrollX, scrollY);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Skips inflation when the menu already holds the mail item, so repeated callbacks do not
		// add the items twice.
		if (showOptionsMenu && menu.findItem(R.id.personaltimetabledetailoptionsmenu_mail) == null) {
			inflater.inflate(R.menu.personaltimetable_detail_options_menu, menu);
			MenuItem item = menu.findItem(R.id.personaltimetabledetailoptionsmenu_calendar);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_timetable_detail, container, false);

		listView = (ListView) view.findViewById(R.id.listview);
		headerView = inflater.inflate(R.layout.header_trip_detail, listView, false);
		durationView = (TextView) headerView.findViewById(R.id.tv_duration);
		pathImage = (ImageView) headerView.findViewById(R.id.img_path);
		fareView = (TextView) headerView.findViewById(R.id.tv_fare);
		faresButton = (Button) headerView.findViewById(R.id.btn_fares);
		populateViews();
		return view;
	}

	@Override
	public final void onDestroyView() {
		// Listeners and view references are dropped so the destroyed views do not keep calling
		// into this fragment.
		if (faresButton != null) {
			faresButton.setOnClickListener(null);
			faresButton = null;
		}
		if (pathImage != null) {
			pathImage.setOnClickListener(null);
			pathImage = null;
		}
		if (adapter != null) {
			adapter.clickListener = null;
			adapter = null;
		}
		needsRefresh = true;
		super.onDestroyView();
	}

	@Override
	public final void onDetach() {
		// The finish listener is removed before cancelling, so a task ending later cannot call
		// back into a detached fragment; the dialog is cancelled only when a task existed.
		if (calculationTask != null) {
			calculationTask.setOnCalculationsFinishedListener(null);
			calculationTask.cancel(true);
			calculationTask = null;
			if (progressDialog != null) {
				progressDialog.cancel();
			}
		}
		needsRefresh = true;
		super.onDetach();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return handleOptionsItem(item, false);
	}

	/**
	 * ignoreMenuItemVisible lets a caller handle the items even while showOptionsMenu is false;
	 * true means the item was one of the two handled ids.
	 */
	public final boolean handleOptionsItem(MenuItem item, boolean ignoreMenuItemVisible) {
		if (ignoreMenuItemVisible || showOptionsMenu) {
			switch (item.getItemId()) {
			case R.id.personaltimetabledetailoptionsmenu_mail:
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				TimetableShareTextBuilder shareTextBuilder = new TimetableShareTextBuilder();
				// Any failure while building the subject or text is logged and shown as a toast,
				// and the item still counts as handled.
				try {
					ContainerNode timetable = getTimetableAt(-1);
					// The subject takes the stop time as date ("d. MMMM y") and clock time
					// ("HH:mm") plus the display names of locations 0 and 1.
					sendIntent.putExtra(
							Intent.EXTRA_SUBJECT,
							EosApplication.getInstance().getString(R.string.PersonalTimetableShare_subject,
									timetable.getStopTime().format("d. MMMM y"), timetable.getStopTime().format("HH:mm"),
									timetable.getLocation(0).getDisplayName(), timetable.getLocation(1).getDisplayName()));
					sendIntent.putExtra(Intent.EXTRA_TEXT, shareTextBuilder.buildShareText(timetable, tripIndex));
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent,
							getActivity().getResources().getString(R.string.PersonalTimetableDetailOptionsMenu_mail_label)));
				} catch (Exception e) {
					Logger2.error("dz9", e);
					Toast.makeText(getActivity(), R.string.PersonalTimetable_detail_forward_mail_toast, Toast.LENGTH_SHORT)
							.show();
				}
				return true;
			case R.id.personaltimetabledetailoptionsmenu_calendar:
				List<TripLeg> components = getTrip().getComponents();
				TimetableFormatter timetableFormatter = new TimetableFormatter();
				int componentsSize = components.size();
				// Assumes the trip has at least one leg; an empty list makes get(0) throw
				// IndexOutOfBoundsException outside any try block.
				TripLeg firstTripLeg = components.get(0);
				TripLeg lastTripLeg = components.get(componentsSize - 1);
				// The title template is filled with the name of the first leg's stop 0 for %start
				// and of the last leg's stop -1 for %dest, empty names included.
				String calendarTitle = getString(R.string.PersonalTimetable_detail_forward_calendar_title)
						.replaceAll("%start", firstTripLeg.getStop(0).getPoint().getNameOrEmpty())
						.replaceAll("%dest", lastTripLeg.getStop(-1).getPoint().getNameOrEmpty());

				StringBuilder sbDescr = new StringBuilder("");
				ContainerNode timetable = getTimetableAt(-1);
				// Each leg adds four parts: its stop-0 entry, an indented label line, its stop -1
				// entry and a blank line. The label is empty for a leg without a segment, "line
				// direction terminus" for a transit segment and the foot word for any other
				// segment.
				for (TripLeg component : timetable.getChild(tripIndex).getComponents()) {
					sbDescr.append(timetableFormatter.formatTimetableEntry(component.getStop(0))).append("\n   ");
					RouteSegment segment = component.getSegment();
					String label = "";
					if (segment == null) {
						label = "";
					} else if (segment instanceof TransitSegment) {
						TransitLine line = ((TransitSegment) segment).getLine();
						label = line.getName() + " " + EosApplication.getInstance().getResources()
								.getString(R.string.PersonalTimetable_detail_label_direction) + " "
								+ line.getTerminus().getNameOrEmpty();

					} else {
						label = EosApplication.getInstance().getResources()
								.getString(R.string.PersonalTimetable_detail_label_foot) + " ";
					}
					sbDescr.append(label).append("\n");
					sbDescr.append(timetableFormatter.formatTimetableEntry(component.getStop(-1))).append("\n\n");
				}
				// The footer names the app and the date of a freshly created StopTime, and is then
				// appended to the leg list.
				String calendarNotityHint = EosApplication.getInstance().getString(R.string.PersonalTimetable_detail_forward_mail_footer)
						.replaceAll("%app", EosApplication.getInstance().getString(R.string.app_name_inapp))
						.replaceAll("%date", new StopTime().format("d. MMMM y"));
				String calendarDescription = TextUtils2.concatStrings(sbDescr.toString(), calendarNotityHint);
				Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
				calendarIntent.setType("vnd.android.cursor.item/event");
				calendarIntent.putExtra(Events.TITLE, calendarTitle);
				calendarIntent.putExtra(
						Events.DESCRIPTION, calendarDescription);
				// Event begin and end come from the scheduled times of the first leg's stop 0 and
				// the last leg's stop -1, in milliseconds.
				calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
						firstTripLeg.getStop(0).getScheduledDatetime().getMillis());
				calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
						lastTripLeg.getStop(-1).getScheduledDatetime().getMillis());
				calendarIntent.putExtra(Events.ALL_DAY, false);
				calendarIntent.putExtra(Events.STATUS, Events.STATUS_CONFIRMED);
				calendarIntent.putExtra("visibility", 0);
				calendarIntent.putExtra("transparency", 0);
				// If no activity accepts the edit intent, the exception is caught and a toast is
				// shown instead.
				try {
					startActivity(calendarIntent);
				} catch (Exception e) {
					Toast.makeText(getActivity(), R.string.PersonalTimetable_detail_forward_calendar_error_toast,
							Toast.LENGTH_SHORT).show();
					Logger2.error("dz9", e);
				}
				return true;
			default:
				break;
			}
			return false;
		} else {
			return false;
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreate.
		outState.putInt("bundledTripIndex", tripIndex);
		outState.putBoolean("showOptionsMenu", showOptionsMenu);
		outState.putInt("bundledScrollX", scrollX);
		outState.putInt("bundledScrollY", scrollY);
	}

	/**
	 * Throws when the parent fragment is not a TripHost, since title updates and restored state
	 * depend on host.
	 */
	@Override
	public final void initTabs() {
		EmptyArrays.registerMapListener(this);
		Fragment parent = getParentFragment();
		if (parent instanceof TripHost) {
			host = (TripHost) parent;
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Three cases: the fares button, the map image, or a view whose tag is a ClickableTrip; any
	 * other view is ignored.
	 */
	@Override
	public final void onClick(View v) {
		Object tag = v.getTag();
		if (v == faresButton) {
			// Before calculations finish, a fares click starts or rejoins the task with the
			// waiting dialog instead of opening the fare tab.
			if (!getTrip().isBackgroundCalculationsDone()) {
				startCalculation(true);
			} else {
				Fragment currentDetailActivityInHost = new TripFareFragment();
				Bundle b = new Bundle();
				b.putParcelable(TripFareFragment.ARG_TRIP, getTrip());
				currentDetailActivityInHost.setArguments(b);
				showAsTabOf(currentDetailActivityInHost);
			}
		} else if (v == pathImage) {
			Trip trip = getTrip();
			ParcelableState state = new ParcelableState();
			state.reset();
			state.label = getActivity().getString(R.string.PersonalTimetable_googlemaps_journey_headline);
			state.addFlags(3);
			FeatureFlags flags = new FeatureFlags();
			flags.state.put("oepnv", Boolean.TRUE);
			state.target = flags;

			// legIndex is 1-based after the increment: with three legs, the place marker comes
			// from leg 1, and the flag from leg 3, and only if leg 3 has path points.
			int legIndex = 0;
			for (TripLeg leg : trip.getComponents()) {
				legIndex++;
				RouteSegment segment = leg.getSegment();
				// A leg without a segment or path info is treated like a leg without route parts.
				RoutePath info = segment != null ? segment.getPath() : null;
				GeoPoint startPoint;
				if (info != null && info.getPoints() != null && info.getPoints().size() > 0) {
					// A leg with path points adds its path drawn in the segment's color 0 and
					// takes its start from the path; without points the start is the stop-0 geo
					// position.
					state.addChild(new JourneyParcelable(info, segment.getColor(0), true, true), false);
					startPoint = info.getStart();
					if (legIndex == trip.getComponents().size()) {
						GeoPoint endPoint = info.getEnd();
						ParcelableStopItem stopItem = new ParcelableStopItem(endPoint, R.drawable.ic_flag);
						stopItem.anchorX = 0.5f;
						stopItem.anchorY = 1.0f;
						state.addChild(stopItem, false);
					}
				} else {
					startPoint = leg.getStop(0).getPoint().getGeoPosition();
				}
				if (legIndex == 1) {
					ParcelableStopItem stopItem = new ParcelableStopItem(startPoint, R.drawable.ic_place);
					stopItem.anchorX = 0.5f;
					stopItem.anchorY = 1.0f;
					state.addChild(stopItem, false);
				}
				LocationPoint endPoint = leg.getStop(-1).getPoint();
				// End stops are marked only when their point id is non-empty.
				if (endPoint.getPointId() != null && endPoint.getPointId().length() > 0) {
					state.addChild(new StopPoint(endPoint, false, false), false);
				}
			}

			// The built map state is launched as a tab of the parent fragment.
			StateLauncher.of(state).launch(new FragmentTabHolder(getParentFragment()));
		} else if (tag instanceof ClickableTrip) {
			ClickableTrip clickableTrip = (ClickableTrip) tag;
			Fragment locationInfoActivity = new StationInfoFragment();
			Bundle b = new Bundle();
			b.putParcelable("bundledPoint", clickableTrip);
			locationInfoActivity.setArguments(b);
			showAsTabOf(locationInfoActivity);
		}
	}

	public ProgressDialog progressDialog = null;
	public Trip trip = null;

	/**
	 * Caches the first lookup, so a later change of tripIndex is not reflected until trip is reset
	 * to null.
	 */
	public final Trip getTrip() {
		if (trip == null) {
			trip = getTimetableAt(-1).getChild(tripIndex);
		}
		return trip;
	}

	public CalculationTask calculationTask = null;

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Records the list's own scroll offsets, not the callback's item positions, for
		// populateViews and onSaveInstanceState.
		scrollX = listView.getScrollX();
		scrollY = listView.getScrollY();
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public final CharSequence getDefaultTitle() {
		return null;
	}

	@Override
	public final void setTitleText(CharSequence title) {
		// Only the fragment whose index equals the host's current tripIndex may change the host
		// title; other trip fragments leave it alone.
		if (tripIndex == host.tripIndex) {
			host.setTitle2(title);
		}
	}

	public static final class CancelButtonListener implements DialogInterface.OnClickListener {
		@Override
		public final void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	}

	/**
	 * The finish listener is detached on cancel, so the fare tab is not opened once the
	 * calculation ends.
	 */
	public static final class CancelListener implements DialogInterface.OnCancelListener {
		public final PersonalTimetableDetailFragment fragment;

		public CancelListener(PersonalTimetableDetailFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public final void onCancel(DialogInterface dialog) {
			// The task may already have been cleared by onDetach, hence the null check before
			// detaching the listener.
			if (fragment.calculationTask != null) {
				fragment.calculationTask.setOnCalculationsFinishedListener(null);
			}
		}
	}
}
