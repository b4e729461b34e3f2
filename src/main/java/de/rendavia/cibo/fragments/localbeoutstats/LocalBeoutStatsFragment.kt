package de.rendavia.cibo.fragments.localbeoutstats

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.BeOutSignalUpdate
import app.core.BeOutSignalUpdateType
import app.core.ComponentProvider5
import app.core.SdkHolder
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.hostactivity.HostActivity
import eos.GraphState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The local be-out statistics of one recorded journey (development screen, the recording id as
 * the journey id argument): one [GraphColumnView] for each step between two stored be-out signal
 * updates, from the earlier update's signal and detector probabilities to the later one's.
 */
class LocalBeoutStatsFragment : Fragment(R.layout.eos_cibo__fragment_local_beout_stats) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val columns = view.findViewById<LinearLayout>(R.id.beoutStatsColumns)!!
        val recordingId = requireArguments().getString(HostActivity.ExtraKey.JOURNEY_ID.key) ?: return
        val dao = (SdkHolder.getSdk() as ComponentProvider5.AppComponent).journeyRepository.get().store
        viewLifecycleOwner.lifecycleScope.launch {
            val updates = withContext(Dispatchers.IO) {
                // every update of the recording, of each type, in the order of their intervals
                BeOutSignalUpdateType.values().flatMap { type ->
                    dao.queryRange(recordingId, 0L, Int.MAX_VALUE, Int.MAX_VALUE, type).filterIsInstance<BeOutSignalUpdate>()
                }.sortedBy { it.intervalEnd }
            }
            val width = (COLUMN_WIDTH_DP * resources.displayMetrics.density).toInt()
            for ((current, target) in updates.zipWithNext()) {
                columns.addView(
                    GraphColumnView(requireContext(), null).apply { setStates(current.toGraphState(), target.toGraphState()) },
                    LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT),
                )
            }
        }
    }

    /** The update's signal as the total, the first four detector probabilities (as the detectors are configured) as the segments. */
    private fun BeOutSignalUpdate.toGraphState(): GraphState {
        val probabilities = detectorProbabilities.values.toList()
        return GraphState(
            signal.toFloat(),
            GraphState.Segments(
                probabilities.getOrElse(0) { 0.0 },
                probabilities.getOrElse(1) { 0.0 },
                probabilities.getOrElse(2) { 0.0 },
                probabilities.getOrElse(3) { 0.0 },
            ),
        )
    }

    private companion object {
        const val COLUMN_WIDTH_DP = 24
    }
}
