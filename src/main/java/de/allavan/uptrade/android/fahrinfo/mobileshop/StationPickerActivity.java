/*
 * Lets the user pick a station and hands it back through TickeosLibrary.setLocationResult before
 * finishing. The options controller handles the single search row: an already resolved point is
 * returned at once, a typed name starts a background SearchTask whose hits appear in a pick
 * dialog, and a history pick is returned directly. The selected point survives recreation in the
 * saved-state bundle under pointKey, and onDestroy cancels any running search.
 */
package de.allavan.uptrade.android.fahrinfo.mobileshop;

import android.app.AlertDialog;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.inputview.PointHistoryAdapter;
import de.allavan.uptrade.android.fahrinfo.view.inputview.PointHistoryListView;
import de.rendavia.mticket.TICKeosMobileShopLocation;
import de.rendavia.mticket.TickeosLibrary;

import app.core.ErrorMessages;
import app.core.KeyboardUtils;

import app.core.LocationPoint;
import app.core.PointRowAdapter;
import app.core.SavedPlace;
import app.core.SearchOptionsController;
import app.core.SearchRow;
import app.core.ViewStateHolder;
import eos.SearchButton;
import eos.SearchTask;
import eos.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class StationPickerActivity extends AppCompatActivity implements PointHistoryListView.PointHistoryListener, PointHistoryAdapter.PointActionListener {
	private static final String pointKey = StringHelper.concatClassName(StationPickerActivity.class, ".POINT");

	private SearchOptionsController menuController;
	private SearchRow searchRow;
	private AsyncTask<?, ?, ?> searchTask;

	public StationPickerActivity() {
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Init menu and button bar
		final SearchOptionsController mc = new SearchOptionsController(this) {
			@Override
			public void onAttach() {
				searchRow.clearText();
			}

			@Override
			public void onOpen() {
			}

			@Override
			public void onExpandChanged(final boolean hasResults) {
				if ( hasResults ) {
					// With no current point a placeholder is built instead; a real point is
					// returned straight away, a placeholder with a non-empty name is searched for,
					// and a placeholder with an empty name does nothing.
					final LocationPoint point = searchRow.currentPoint != null ? searchRow.currentPoint : searchRow.createPlaceholder();
					if ( !searchRow.isPlaceholder(point) ) {
						KeyboardUtils.hideKeyboard(StationPickerActivity.this, StationPickerActivity.this.getWindow().getDecorView().getApplicationWindowToken());
						returnLocationResult(point);
					} else if ( point.getNameOrEmpty().length() > 0 ) {
						KeyboardUtils.hideKeyboard(StationPickerActivity.this, StationPickerActivity.this.getWindow().getDecorView().getApplicationWindowToken());
						searchStations(point);
						setSearching(true);
					}
				} else {
					// Collapsing without results aborts any running search and clears the
					// searching state.
					if ( searchTask != null )
						searchTask.cancel(true);
					setSearching(false);
				}
			}

			@Override
			public void onClose() {
			}
		};

		// OD station view
		final ArrayList<ViewStateHolder> rowList = new ArrayList<>(2);
		final SearchRow searchRow = new SearchRow(R.id.searchrow_station, 0, true);
		searchRow.defaultLabel = "station";
		rowList.add(searchRow);
		rowList.add(new SearchButton(R.id.btn_search));

		mc.setItems(rowList);

		// The field is assigned before the layout is set and the views are bound, so the
		// controller's callbacks can reach the row from then on.
		this.searchRow = searchRow;
		this.menuController = mc;

		setContentView(R.layout.activity_stationpicker);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar_main));
		mc.bindViews(getWindow().getDecorView().getRootView());

		final PointHistoryListView listView = (PointHistoryListView) findViewById(R.id.history_points);
		listView.setListener(this);
		listView.setPointType(0);

		// A fresh start pre-fills the row from the location passed in the intent, as "name,
		// region" when a region exists and as the bare name otherwise; a recreated activity
		// reselects the saved point instead, if there is one.
		if ( savedInstanceState == null ) {
			// Find starting point
			TICKeosMobileShopLocation location =
					(TICKeosMobileShopLocation) getIntent().getParcelableExtra("de.rendavia.mticket.TickeosLibrary.LOCATION");
			if ( location != null ) {
				String stationName = location.getTMSName();
				if ( stationName != null ) {
					String region = location.getTMSRegion();
					if ( region != null )
						stationName = StringHelper.join(stationName, ", ", region);
					searchRow.setText(stationName, true);
				}
			}
		} else {
			final LocationPoint station = savedInstanceState.getParcelable(pointKey);
			if ( station != null )
				searchRow.selectPoint(station);
		}
	}

	@Override
	public void onPointSelected(SavedPlace pointSelection) {
		// A history pick is shown in the row and returned at once, with no search.
		this.searchRow.selectPoint(pointSelection.getPoint());
		returnLocationResult(pointSelection.getPoint());
	}

	@Override
	public void onPointDetailsRequested(SavedPlace pointSelection) {
	}

	/**
	 * Packs the point's name, region, id and coordinates into a StationResult, with the
	 * coordinates wrapped in a Location, hands it to the library and then closes the activity.
	 */
	final void returnLocationResult(LocationPoint station) {

		Location location = new Location("FahrInfo");

		location.setLatitude(station.getLat());
		location.setLongitude(station.getLon());

		StationResult stationResult = new StationResult();
		stationResult.setName(station.getNameOrEmpty());
		stationResult.setRegion(station.getRegion());
		stationResult.setId(station.getPointId());
		stationResult.setLocation(location);

		TickeosLibrary.setLocationResult(this, stationResult);

		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		menuController.menuBuilder.inflateMenu(menu, getMenuInflater());
		// The OR with true makes the menu show whatever the superclass returns.
		return super.onCreateOptionsMenu(menu) | true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return menuController.menuBuilder.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.searchRow.setState(2);
		// Asks for the soft keyboard to be shown so the user can type straight away.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	@Override
	protected void onStop() {
		super.onStop();
		KeyboardUtils.hideKeyboard(StationPickerActivity.this, getWindow().getDecorView().getApplicationWindowToken());
	}

	@Override
	protected void onDestroy() {
		// Cancelling here means a late search result cannot open dialogs on a destroyed activity,
		// because onPostExecute skips cancelled tasks.
		if ( searchTask != null )
			searchTask.cancel(true);
		searchRow = null;
		menuController.unbindViews(getWindow().getDecorView().getRootView());
		menuController = null;
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// This may store null when nothing was selected; onCreate checks for null when restoring.
		outState.putParcelable(pointKey, this.searchRow.currentPoint);
	}

	void searchStations(final LocationPoint source) {
		// Only the newest search may deliver results: the previous task is cancelled, and
		// onPostExecute ignores the result of a cancelled task.
		if ( searchTask != null )
			searchTask.cancel(true);
		searchTask = new SearchTask(source) {
			@Override
			protected void onPostExecute(final Object result) {
				@SuppressWarnings("unchecked")
				final List<LocationPoint> points = (List<LocationPoint>) result;
				if ( !isCancelled() ) {
					StationPickerActivity.this.menuController.setSearching(false);
					// A null result means the search failed and its exception is shown; an empty
					// list shows a no-station notice; otherwise a picker lists the hits. The
					// adapter gets a copy of the list in the same order, so the tapped index also
					// picks the matching entry of points, which is then returned.
					if ( points == null )
						ErrorMessages.show(StationPickerActivity.this, mException);
					else if ( points.size() <= 0 )
						new AlertDialog.Builder(StationPickerActivity.this).setTitle(R.string.Request_response_verified_station).setMessage(R.string.Request_response_no_station_found).setNeutralButton(
								R.string.ok, null).show();
					else
						new AlertDialog.Builder(StationPickerActivity.this).setTitle(R.string.Request_response_verified_station_pick).setAdapter(
								new PointRowAdapter(StationPickerActivity.this, new ArrayList<>(points)), (dialog, which) -> returnLocationResult(points.get(which))).show();
				}
			}
		}.execute(new Void[0]);
	}
}
