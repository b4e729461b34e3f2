/*
 * Shows invocation records in a RecyclerView and opens an InvocationFragment for the record
 * selected through the adapter's listener callback. onAttach injects dependencies, onCreateView
 * uses the injected factory to get the view model and set up the adapter, and onViewCreated
 * observes the view model's invocations.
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

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * TicketInvocationList.
 */
public class TicketInvocationListFragment extends BaseFragment implements InvocationAdapter.Listener {

    public InvocationViewModel viewModel;
    public InvocationAdapter adapter;
    public ViewModelFactory viewModelFactory;

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Injection must happen here, before onCreateView reads viewModelFactory; if it did not,
        // the provider would receive a null factory.
        ServiceLocator.get(context).inject(this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(InvocationViewModel.class);
        View root = inflater.inflate(R.layout.eos_ms_tickeos_fragment_invocation_list, container, false);
        final RecyclerView recyclerView = root.findViewById(R.id.invocation_recyclerview);
        adapter = new InvocationAdapter(requireContext().getTheme(), this);
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The observer is tied to the view lifecycle owner, so observation stops when the view is
        // destroyed and starts again with a new view.
        viewModel.invocations.observe(getViewLifecycleOwner(), new SwitchingConsumer(1, this));
    }

    @Override
    public final void onInvocationSelected(final InvocationRecord invocationAction) {
        FragmentNavigator fragmentNavigator = mActivity.getFragmentNavigator();
        Fragment fragment = new InvocationFragment(0);
        Bundle bundle = new Bundle();
        // The record is passed as a parcelable argument under InvocationFragment's
        // INVOCATION_ACTION key.
        bundle.putParcelable(InvocationFragment.INVOCATION_ACTION, invocationAction);
        fragment.setArguments(bundle);
        fragmentNavigator.replaceFragment(fragment, null);
    }
}
