/*
 * Fragment that lists selectable backends and lets the user switch to one. onAttach injects the
 * view-model factory provider, onCreateView needs it to build the BackendListViewModel, and
 * onViewCreated needs that view model to feed its backend list into the adapter and its errors
 * into the log, so these lifecycle steps must run in that order. Text typed into the search field
 * is stored in the view model, which is then signalled to refresh. The fragment registers as a
 * backend-change listener while its view exists and removes itself when the view is destroyed or a
 * change succeeds or fails.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiSearchField;

import java.util.LinkedHashMap;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class BackendListFragment extends BaseFragment implements BackendListener, Listener2, TextWatcher {
    public BackendListViewModel viewModel;
    public ProviderContract2.Factory viewModelFactoryProvider;
    public final CheckinItemAdapter adapter = new CheckinItemAdapter(this);

    static {
        new Companion();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Must run before onCreateView, which throws an uninitialized-property error if
        // viewModelFactoryProvider is still null.
        ServiceLocator.get(context).injectBackendListFragment(this);
    }

    @Override
    public final void releaseSession() {
        getSession().hideNavigation();
        getSession().setToolbarTitle(getString(R.string.eos_ms_backend));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        BackendSyncRegistry.listenerRegistry.getClass();
        ((BackendSyncRegistry.ListenerRegistry) null).addListener(this);
        View view = inflater.inflate(R.layout.eos_ms_fragment_backendlist, container, false);
        EosUiSearchField backendInputField = (EosUiSearchField) view.findViewById(R.id.tickeos_backend_input);
        backendInputField.setHint(getText(R.string.eos_ms_backend));
        backendInputField.getEditText().addTextChangedListener(this);
        // The search field is wired to this watcher but starts hidden, so queries arrive only if
        // something later makes it visible.
        backendInputField.setVisibility(View.GONE);
        ProviderContract2.Defaults defaults = ProviderContract2.defaults;
        ProviderContract2.Factory factory = this.viewModelFactoryProvider;
        if (factory != null) {
            defaults.getClass();
            BackendListViewModelFactory factory2 = new BackendListViewModelFactory(factory);
            // A provider scoped to this fragment returns the same view model when the view is
            // rebuilt, so the list and the query survive view re-creation.
            BackendListViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this, factory2).get(BackendListViewModel.class);
            this.viewModel = viewModel;
            RecyclerView viewById = (RecyclerView) view.findViewById(R.id.backendListview);
            viewById.setAdapter(this.adapter);
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactoryProvider");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BackendListViewModel backendListViewModel = this.viewModel;
        if (backendListViewModel != null) {
            LifecycleOwner owner = getViewLifecycleOwner();
            SubmitListFunction submitListFunction = new SubmitListFunction(1, this.adapter, CheckinItemAdapter.class, "submitList", "submitList(Ljava/util/List;)V", 0);
            FunctionWrapper observer = new FunctionWrapper(submitListFunction);
            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed and do not pile up when the view is recreated from the back stack.
            backendListViewModel.backendList.observe(owner, observer);
            BackendListViewModel backendListViewModel2 = this.viewModel;
            if (backendListViewModel2 != null) {
                backendListViewModel2.errors.observe(getViewLifecycleOwner(), new FunctionWrapper(ErrorLogFunction.INSTANCE));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        BackendListViewModel backendListViewModel = this.viewModel;
        if (backendListViewModel != null) {
            // The query is written before the signal so whatever reacts to the emission already
            // sees the new text.
            backendListViewModel.searchQuery = String.valueOf(s);
            backendListViewModel.scope.tryEmit(Unit.INSTANCE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onEvent(BackendConfig backend) {
        Intrinsics.checkNotNullParameter(backend, "backend");
        Context context = getContext();
        LinkedHashMap<String, BackendConfig> backends = BackendRegistry.backends;
        // A stored active-backend preference means a backend is already in use. Choosing a
        // different one asks for confirmation, and choosing the current one does nothing. When
        // nothing is stored yet, sync to the chosen backend starts at once, with no dialog.
        String string = PreferencesHelper.getString2(context, PreferenceKey.ACTIVE_BACKEND, null);
        if (string != null) {
            if (!backend.equals(BackendRegistry.getCurrentBackend())) {
                EosAlertDialogBuilder dialogBuilder = DialogBuilderFactory.create(context, context.getText(R.string.eos_ms_dialog_backend_change_confirm));
                dialogBuilder.setPositiveButton(R.string.eos_ms_dialog_set, new DialogClickHandler(1, context, backend));
                dialogBuilder.setNegativeButton(R.string.eos_ms_dialog_cancel, new DialogClickListener6(0));
                dialogBuilder.show();
                return;
            }
            return;
        }
        BackendSyncRegistry.startSync(context, backend);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final boolean requiresAuthentication() {
        return false;
    }

    @Override
    public final void onDestroyView() {
        // Matches the registration made in onCreateView so the listener does not outlive the view.
        BackendSyncRegistry.ListenerRegistry.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public final void onBackendChangeFailed(Throwable throwable) {
        // Once a backend change has ended, here by failure and below by success, the fragment
        // stops listening for further changes.
        BackendSyncRegistry.listenerRegistry.getClass();
        ((BackendSyncRegistry.ListenerRegistry) null).removeListener(this);
    }

    @Override
    public final void onBackendChanged() {
        BackendSyncRegistry.listenerRegistry.getClass();
        ((BackendSyncRegistry.ListenerRegistry) null).removeListener(this);
    }

    public static final class Companion {
    }
}
