package eos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseFragment2
import app.core.ChooseStationViewModel
import app.core.DataSource3
import app.core.DefaultErrorDialogConfig
import app.core.ParcelableStationBox
import app.core.Station
import app.core.StationListAdapter
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.ui.ErrorDialogObserver
import eos.uptrade.ui_components.EosUiSearchField
import javax.inject.Inject

/**
 * The station picker of the check-in dashboard: stations whose name matches the search text, the
 * nearby ones while it is empty. The search starts with the name of the current station (the
 * "station" argument); the picked station goes back to the dashboard as the "station" extra of
 * RESULT_OK.
 */
internal class ChooseStationFragment : BaseFragment2(R.layout.eos_cibo__fragment_choose_station) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorMapper: DataSource3

    private val viewModel: ChooseStationViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = StationListAdapter(::onStationClick)
        view.findViewById<RecyclerView>(R.id.stationList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val loadingIndicator = view.findViewById<ProgressBar>(R.id.loadingIndicator)!!
        val searchField = view.findViewById<EosUiSearchField>(R.id.searchField)!!
        searchField.editText.doAfterTextChanged { viewModel.onSearchTextChanged(it?.toString().orEmpty()) }
        // A restored field brings back its own text.
        if (savedInstanceState == null) {
            arguments?.getString("station")?.let { searchField.editText.setText(it) }
        }
        viewModel.stations.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.showLoading.observe(viewLifecycleOwner) { loadingIndicator.isVisible = it }
        // a failed search is shown as the error dialog of the other screens
        viewModel.errorEventsPublic.observe(viewLifecycleOwner,
            ErrorDialogObserver(requireContext(), viewLifecycleOwner, errorMapper, DefaultErrorDialogConfig) {})
    }

    private fun onStationClick(item: ChooseStationViewModel.ChooseStationItem.Station) {
        val activity = requireActivity()
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("station", ParcelableStationBox(Station(item.id, item.name, item.center))),
        )
        activity.finishAfterTransition()
    }
}
