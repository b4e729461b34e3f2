/*
 * Shows the trips of one stored trip as a refreshable list. onAttach injects the view model
 * factory provider. onCreateView reads the trip id, builds the view model and wires the list
 * adapter and the refresh layout. onViewCreated then ties the view model's trips, refreshing flag
 * and errors to the adapter, the spinner and the logger. A pull to refresh asks the view model to
 * reload the same trip id.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Provider;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import kotlin.jvm.internal.Intrinsics;

public final class TripListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
	public static final int INITIAL_INDEX;

	static
	{
		INITIAL_INDEX = 0;
		new Companion();
	}

	/**
	 * Adapter clicks can open further fragments through ShowFragmentRef, which replaces this
	 * fragment in the shared container.
	 */
	public final TicketListAdapter4 tripAdapter = new TicketListAdapter4(new ShowFragmentRef(1, this, TripListFragment.class, "showFragment", "showFragment(Landroidx/fragment/app/Fragment;)V", 0), new TicketTransferCallback(this));
	public Provider<TripTicketsUseCase> viewModelFactory;
	public TripListViewModel viewModel;
	/**
	 * This throws while viewModel is unset, so it must not be called before onCreateView has run.
	 */
	public final TripListViewModel getViewModel() {
		TripListViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			return viewModel;
		}
		Intrinsics.throwUninitializedPropertyAccessException("viewModel");
		throw null;
	}

	/**
	 * This stays -1 until onCreateView reads the arguments.
	 */
	public long _TRIP_DATABASE_ID_KEY = -1L;
	public SwipeRefreshLayout refreshLayout;

	@Override
	public final void onAttach(final Context context)
	{
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		// Injection must happen here, since onCreateView passes viewModelFactory to the view model
		// factory.
		ServiceLocator.get(context).inject(this);
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		Intrinsics.checkNotNullParameter(inflater, "inflater");

		final View rootView = inflater.inflate(R.layout.eos_ms_trip_fragment, container, false);

		// When getArguments() is null the id becomes Long.MIN_VALUE, not the -1 default.
		final long tripDatabaseId = getArguments() != null ? getArguments().getLong("TRIP_DATABASE_ID_KEY") : Long.MIN_VALUE;
		this._TRIP_DATABASE_ID_KEY = tripDatabaseId;

		// ViewModelProvider only calls the factory when this fragment has no TripListViewModel
		// yet. A view model that already exists keeps the trip id it was first built with.
		viewModel = new ViewModelProvider(this, new TripViewModelFactory(viewModelFactory, tripDatabaseId)).get(TripListViewModel.class);
		((RecyclerView)rootView.findViewById(R.id.tripListview)).setAdapter(tripAdapter);

		this.refreshLayout = rootView.findViewById(R.id.tripListRefreshLayout);
		refreshLayout.setColorSchemeColors(de.rendavia.mticket.helper.EosViewUtils.getThemeColor(getContext(), R.attr.eosUiColorPrimary));
		// A pull gesture calls this fragment's onRefresh.
		refreshLayout.setOnRefreshListener(this);

		return rootView;
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// The observers are tied to the view lifecycle, so they stop when the view is destroyed
		// and are added again when it is recreated.
		getViewModel().trips.observe(getViewLifecycleOwner(), new ObserverAdapter(new SubmitListRef(1, this.tripAdapter, TicketListAdapter4.class, "submitList", "submitList(Ljava/util/List;)V", 0)));
		// refreshLayout is set in onCreateView, which runs before this method.
		getViewModel().isRefreshing.observe(getViewLifecycleOwner(), new ObserverAdapter(new SetRefreshingRef(1, this.refreshLayout, SwipeRefreshLayout.class, "setRefreshing", "setRefreshing(Z)V", 0)));
		getViewModel().errors.observe(getViewLifecycleOwner(), new ObserverAdapter(TripErrorLogger.INSTANCE));
	}

	@Override
	public final void onRefresh() {
		// The refresh uses the id stored in onCreateView, which can be -1 or Long.MIN_VALUE.
		getViewModel().refresh(this._TRIP_DATABASE_ID_KEY);
	}

	public static final class Companion {}
}
