/*
 * Lists recorded invocation events with pull-to-refresh and opens InvocationFragment for a tapped
 * entry. Data flows one way: onResume and swipe-to-refresh ask InvocationListViewModel to load,
 * and the LiveData observers registered in onViewCreated push the results into
 * InvocationListAdapter and the loading flag into the refresh spinner. Injection in onAttach must
 * happen before onCreateView, because the view model is built from the injected factory.
 */
package de.rendavia.mticket.fragment.debug.invocation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.peer.invocation.InvocationEvent;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import eos.IdResources;
import eos.LayoutIds;

import java.util.ArrayList;

public class InvocationListFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private InvocationListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    private InvocationListViewModel viewModel;
    /**
     * Public so the generated members injector can assign it directly; it stays null until
     * onAttach has run.
     */
    public MobileShopViewModelFactory viewModelFactoryProvider;

    public InvocationListFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        MainComponentLocator.getMainComponent(context).inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Scoping the provider to this fragment keeps the same view model across view recreation,
        // so loaded data lasts as long as the fragment.
        viewModel = new ViewModelProvider(this, viewModelFactoryProvider).get(InvocationListViewModel.class);

        final View view = inflater.inflate(LayoutIds.eos_ms_tickeos_fragment_list, container, false);

        final ListView listView = view.findViewById(IdResources.listview);
        refreshLayout = view.findViewById(IdResources.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        adapter = new InvocationListAdapter(getActivity(), LayoutIds.eos_ms_tickeos_row_invocation, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Adapter adapter = parent.getAdapter();
        final InvocationEvent item = (InvocationEvent) adapter.getItem(position);
        // The event object from the list is handed to InvocationFragment, which parcels it into
        // its arguments.
        getEosFragmentManager().startFragment(new InvocationFragment(item), null);
    }

    @Override
    public void onRefresh() {
        viewModel.loadInvocations();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadInvocations();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again for each new view. They run after onCreateView, so adapter and
        // refreshLayout are already set.
        viewModel.getInvocations().observe(getViewLifecycleOwner(), invocationEvents -> adapter.setInvocationEvents(invocationEvents));
        viewModel.getLoading().observe(getViewLifecycleOwner(), aBoolean -> refreshLayout.setRefreshing(aBoolean));
    }

}
