/*
 * Lists the check-in records from the check-in record repository, newest check-in first. Each row
 * shows the origin station and the formatted check-in time. Tapping a row starts the host activity
 * at the local be-out statistics, passing the journey's recording id as JOURNEY_ID. The records
 * are loaded on the IO dispatcher within the view's lifecycle and then submitted to a ListAdapter.
 */
package de.rendavia.cibo.fragments.localbeoutstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.CheckInInformation
import app.core.ComponentProvider5
import app.core.SdkHolder
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.hostactivity.HostActivity
import eos.uptrade.ui_components.EosUiListItem
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The journeys the check-in library recorded for the signed-in user (development screen): origin
 * station and check-in time, latest first. A journey opens its local be-out statistics.
 */
class LocalBeoutStatsJourneysFragment : Fragment(R.layout.eos_cibo__fragment_local_beout_stats_journeys) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is given the click handler as a function reference, so a row calls back into
        // this fragment.
        val adapter = JourneyAdapter(::openStatistics)
        // The non-null assertion makes a layout without beoutJourneys fail at once with an
        // exception.
        view.findViewById<RecyclerView>(R.id.beoutJourneys)!!.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The cast assumes the SDK holder's object is an AppComponent; any other object throws
        // ClassCastException.
        val component = SdkHolder.getSdk() as ComponentProvider5.AppComponent
        // This scope belongs to the view's lifecycle, so a load still running when the view is
        // destroyed is cancelled before submitList.
        viewLifecycleOwner.lifecycleScope.launch {
            // blockingGet waits for the result, so it runs on the IO dispatcher rather than the
            // main thread.
            val journeys = withContext(Dispatchers.IO) { component.checkInRecordRepository.get().settings.blockingGet() }
            adapter.submitList(journeys.sortedByDescending { it.checkInTimeStamp })
        }
    }

    /**
     * The statistics screen reads this id from the JOURNEY_ID argument and shows nothing when it
     * is absent.
     */
    private fun openStatistics(journey: CheckInInformation) {
        startActivity(
            HostActivity.Destination.LOCAL_BEOUT_STATS.createIntent(
                requireContext(),
                HostActivity.ExtraKey.JOURNEY_ID to journey.recordingId,
            )
        )
    }

    private class JourneyAdapter(
        private val onClick: (CheckInInformation) -> Unit,
    ) : ListAdapter<CheckInInformation, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<CheckInInformation>() {
            /**
             * Rows are matched by id, and a matched row is rebound only when the records differ by
             * equals.
             */
            override fun areItemsTheSame(oldItem: CheckInInformation, newItem: CheckInInformation) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CheckInInformation, newItem: CheckInInformation) = oldItem == newItem
        }
    ) {
        // The device's default zone is attached, so times are shown in local time.
        private val timeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).withZone(ZoneId.systemDefault())

        // The holder caches no child views, and the row layout's root must be an EosUiListItem for
        // the cast in onBindViewHolder.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.eos_cibo__row_local_beout_journey, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val journey = getItem(position)
            (holder.itemView as EosUiListItem).apply {
                setHeadlineText(journey.originStationDisplayName)
                setSubtitleText(timeFormatter.format(journey.checkInTimeStamp))
                // The listener is set again on every bind, so a recycled row opens the journey it
                // currently shows.
                setOnClickListener { onClick(journey) }
            }
        }
    }
}
