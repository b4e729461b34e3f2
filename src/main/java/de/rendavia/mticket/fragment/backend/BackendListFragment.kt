/*
 * Lists the selectable backends with a search field for narrowing them, and opens a selection
 * dialog when one is tapped. Injection in onAttach fills the view model factory, which
 * onCreateView then uses to obtain the BackendListViewModel. onViewCreated feeds its LiveData into
 * the adapter, and each edit of the search text goes back to the view model as a filter. While its
 * view exists, the fragment also listens for BackendChangeTask events.
 */
package de.rendavia.mticket.fragment.backend

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import de.rendavia.mticket.BaseFragment
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.backend.structure.Backend
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.fragment.backend.BackendListViewModelModule.BackendListViewModelFactory
import de.rendavia.mticket.helper.BackendChangeTask
import de.rendavia.mticket.helper.Helper

import eos.IdResources
import eos.LayoutIds
import eos.StringIds
import eos.uptrade.ui_components.EosUiSearchField

class BackendListFragment : BaseFragment(), BackendChangeTask.BackendChangeEventListener,
    BackendListItemCallback, TextWatcher {

    companion object {
        const val TAG = "BackendListFragment"
    }

    private val adapter = BackendListAdapter(this)

    /**
     * Filled by the inject call in onAttach; it must be set before onCreateView reads it, or the
     * lateinit access throws.
     */
    lateinit var viewModelFactoryProvider: BackendListViewModelFactory

    lateinit var viewModel: BackendListViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        MainComponentLocator.getMainComponent(context).inject(this)
    }

    /**
     * Reports that this screen needs no authentication.
     */
    override fun isAuthenticationRequired(): Boolean {
        return false
    }

    protected override fun setupNavigation() {
        getNavigationController().hide()
        getNavigationController().setHeadline(StringIds.eos_ms_backend)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Registered on every onCreateView and removed after an error, at progress 100 or in onDestroyView.
        BackendChangeTask.addBackendChangeEventListener(this)
        val view: View =
            inflater.inflate(LayoutIds.eos_ms_fragment_backendlist, container, false)!!

        // The double-bang operator makes a layout without this view fail at once here.
        val searchInput: EosUiSearchField = view.findViewById<EosUiSearchField>(IdResources.tickeos_backend_input)!!
        searchInput.setHint(getText(StringIds.eos_ms_backend))
        searchInput.editText.addTextChangedListener(this)

        // With the field hidden nothing can be typed, so the filter stays empty and the full list
        // is shown.
        if (Helper.isMultibackend()) {
            searchInput.visibility = View.VISIBLE
        } else {
            searchInput.visibility = View.GONE
        }

        // The provider is scoped to this fragment, so the same view model and its filter survive
        // view recreation; the factory is only asked when no instance exists yet.
        viewModel =
            ViewModelProvider(this, BackendListViewModelModule.provideFactory(viewModelFactoryProvider)).get(
                BackendListViewModel::class.java,
            )

        val recycler: RecyclerView = view.findViewById<RecyclerView>(IdResources.backendListview)!!
        recycler.adapter = this.adapter

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops these observers together with the view;
        // submitList diffs the new list against the old one using BackendDiffCallback.
        viewModel.backendList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Errors are only logged; the list then shows whatever the view model emitted, which is
        // empty after a failure.
        viewModel.error.observe(viewLifecycleOwner) { throwable ->
            LogCat.e(TAG, throwable.message)
        }
    }

    override fun onDestroyView() {
        // Removed before super, pairing with the registration in onCreateView.
        BackendChangeTask.removeBackendChangeEventListener(this)
        super.onDestroyView()
    }

    override fun onClick(backend: Backend) {
        // Passes the current context, which is null when the fragment is not attached.
        BackendManager.showBackendSelectedDialog(backend, context)
    }

    override fun onBackendChanged(oldDisplayName: String?, newDisplayName: String?) {
        // Mögliche später notwendige Aktionen nach dem erfolgreichen Backendwechels
    }

    override fun onBackendChangeError(error: Throwable) {
        BackendChangeTask.removeBackendChangeEventListener(this)
        // Mögliche später notwendige Aktionen bei Fehlern
    }

    override fun onBackendChangeProgressUpdate(progress: Int) {
        // Only exactly 100 unregisters; lower progress values keep the listener.
        if (progress == 100) {
            BackendChangeTask.removeBackendChangeEventListener(this)
        }
    }

    override fun afterTextChanged(text: Editable?) {
        // Each edit hands the whole current text to the view model, which re-filters all backends.
        viewModel.filterBackends(text.toString())
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // change is handled in afterTextChanged
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // change is handled in afterTextChanged
    }

}
