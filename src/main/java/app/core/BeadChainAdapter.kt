/*
 * Renders a journey as a RecyclerView "bead chain" of station rows, vehicle rows and an
 * expand/collapse button row. getItemViewType maps each item, and for stations its StationType, to
 * one of five view types, and onCreateViewHolder inflates the matching binding and holder.
 * onBindViewHolder then picks a bind function by item class and casts the holder, relying on that
 * mapping. Vehicle and button holders receive the onClick callback, and clicking their rows calls
 * onToggleIntermediateStops. DiffCallback decides which rows are rebound when a new list is
 * submitted.
 */
package app.core

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import android.view.View
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import de.allavan.uptrade.android.fahrinfo.stuttgart.databinding.EosMobJourneyDetailListRowBeadChainButtonBinding
import de.allavan.uptrade.android.fahrinfo.stuttgart.databinding.EosMobJourneyDetailListRowBeadChainStationBinding
import de.allavan.uptrade.android.fahrinfo.stuttgart.databinding.EosMobJourneyDetailListRowBeadChainVehicleBinding

class BeadChainAdapter(
    private val onClick: (Int) -> Unit
) : ListAdapter<BeadChainItem, ViewHolder>(DiffCallback()) {
    /**
     * CHECK_OUT shares the end-station view type and CHECK_IN shares the transfer type, so, for
     * example, a CHECK_IN station is drawn exactly like an INTERMEDIATE one.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is BeadChainItem.StationItem -> {
                when (item.type) {
                    StationType.VIA_START -> VIEW_TYPE_START_STATION
                    StationType.VIA_END, StationType.CHECK_OUT -> VIEW_TYPE_END_STATION
                    StationType.INTERMEDIATE, StationType.CHECK_IN -> VIEW_TYPE_TRANSFER_STATION
                }
            }
            is BeadChainItem.VehicleItem -> VIEW_TYPE_INTERMEDIATE_STOPS
            is BeadChainItem.ExpansionItem -> VIEW_TYPE_EXPANSION
        }
    }

    /**
     * The casts hold because every station view type is created as a StationViewHolder, vehicles
     * as IntermediateStopsViewHolder and expansions as IntermediateStopsViewHolder2.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is BeadChainItem.StationItem -> bindStation(holder as StationViewHolder, item)
            is BeadChainItem.VehicleItem -> bindVehicle(holder as IntermediateStopsViewHolder, item)
            is BeadChainItem.ExpansionItem -> bindExpansion(holder as IntermediateStopsViewHolder2, item)
        }
    }

    /**
     * Any view type other than the five companion constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_START_STATION, VIEW_TYPE_TRANSFER_STATION, VIEW_TYPE_END_STATION -> {
                val view = EosMobJourneyDetailListRowBeadChainStationBinding.inflate(inflater, parent, false)
                // The view type is kept in the holder so bindStation can shape the chain line
                // without looking at the item again.
                StationViewHolder(view, viewType)
            }
            VIEW_TYPE_INTERMEDIATE_STOPS -> {
                val view = EosMobJourneyDetailListRowBeadChainVehicleBinding.inflate(inflater, parent, false)
                IntermediateStopsViewHolder(view, onClick)
            }
            VIEW_TYPE_EXPANSION -> {
                val view = EosMobJourneyDetailListRowBeadChainButtonBinding.inflate(inflater, parent, false)
                IntermediateStopsViewHolder2(view, onClick)
            }
            else -> throw IllegalArgumentException("Not a valid view type")
        }
    }

    private fun bindStation(viewHolder: StationViewHolder, stationItem: BeadChainItem.StationItem) {
        viewHolder.binding.apply {
            // A null time leaves the time text null; otherwise it is shown in the device's default
            // zone using the short localized time pattern.
            beadChainStationTime.text = stationItem.time
                ?.atZone(ZoneId.systemDefault())
                ?.format(viewHolder.timeFormat)
            beadChainStationName.text = stationItem.name
            // When the type has no label, the text is cleared and the view hidden, so a recycled
            // row never shows a previous station's label.
            stationItem.type.labelRes.let { labelRes ->
                if (labelRes != null) {
                    beadChainStationType.setText(labelRes)
                } else {
                    beadChainStationType.text = null
                }
                beadChainStationType.isVisible = labelRes != null
            }

            // The item's colour attribute is resolved against the row's theme and used for both
            // the line background and the circle tint.
            val color = stationItem.coloring.colorAttr
                .resolveColor(viewHolder.itemView)
            chainLine.setBackgroundColor(color)
            chainCircle.backgroundTintList = ColorStateList.valueOf(color)
            // Start rows keep a half-height line pinned to the bottom (bias 1), and transfer rows
            // a half-height line pinned to the top (bias 0). End rows set the percent height to 0.
            chainLine.layoutParams = (chainLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                when (viewHolder.viewType) {
                    VIEW_TYPE_START_STATION -> {
                        verticalBias = 1f
                        matchConstraintPercentHeight = 0.5f
                    }
                    VIEW_TYPE_TRANSFER_STATION -> {
                        verticalBias = 0f
                        matchConstraintPercentHeight = 0.5f
                    }
                    VIEW_TYPE_END_STATION -> {
                        verticalBias = 0f
                        matchConstraintPercentHeight = 0f
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun bindVehicle(
        viewHolder: IntermediateStopsViewHolder,
        vehicleItem: BeadChainItem.VehicleItem
    ) {
        // Both colours come from theme attributes. The background colours the line and the
        // line-number badge, and the on-colour is the badge text.
        val bgColor: Int = vehicleItem.coloring.colorAttr
            .resolveColor(viewHolder.itemView)

        val textColor: Int = vehicleItem.coloring.onColorAttr
            .resolveColor(viewHolder.itemView)

        viewHolder.vehicleBinding.apply {
            chainLine.setBackgroundColor(bgColor)

            // A null icon resource clears the drawable so a recycled row does not keep the
            // previous vehicle's icon.
            vehicleItem.coloring.iconRes?.let {
                beadChainMeansOfTransport.setImageResource(it)
            } ?: beadChainMeansOfTransport.setImageDrawable(null)

            beadChainLineNumber.apply {
                text = vehicleItem.name
                backgroundTintList = ColorStateList.valueOf(bgColor)
                setTextColor(textColor)
            }
            // A null or empty destination gives null text, and any other value is prefixed, so
            // "Hbf" becomes "-> Hbf".
            beadChainDestination.text = vehicleItem
                .destination
                .let {
                    if (it.isNullOrEmpty()) {
                        null
                    } else {
                        it
                    }
                }
                ?.let { "-> $it" }

            // The chevron is hidden for NONE, points at 0 degrees when collapsed and is turned 180
            // degrees when EXPANDED.
            beadChainButtonChevron.isVisible = vehicleItem.state != ExpansionState.NONE
            beadChainButtonChevron.rotation = if (vehicleItem.state == ExpansionState.EXPANDED) 180f else 0f

            // The listener is removed for NONE because recycled holders may still carry a listener
            // from a toggleable vehicle.
            if (vehicleItem.state == ExpansionState.NONE) {
                viewHolder.itemView.setOnClickListener(null)
            } else {
                viewHolder.itemView.setOnClickListener { viewHolder.onToggleIntermediateStops(vehicleItem.id) }
            }
        }
    }

    private fun bindExpansion(
        viewHolder: IntermediateStopsViewHolder2,
        expansionItem: BeadChainItem.ExpansionItem
    ) {
        viewHolder.binding.apply {
            // The stop count is visible only while collapsed, although its text is set either way.
            beadChainStationCount.isVisible = !expansionItem.expanded
            beadChainStationCount.text = expansionItem.count.toString()
            beadChainButtonChevron.let { view ->
                if (expansionItem.expanded) {
                    beadChainButtonName.setText(R.string.eos_mob_journey__detail_collapse_stops_button)
                    view.rotation = 180f
                } else {
                    beadChainButtonName.setText(R.string.eos_mob_journey__detail_expand_stops_button)
                    view.rotation = 0f
                }
            }
            // The button row passes -1 rather than an item id to the toggle.
            viewHolder.itemView.setOnClickListener { viewHolder.onToggleIntermediateStops(-1) }
        }
    }

    class StationViewHolder(
        val binding: EosMobJourneyDetailListRowBeadChainStationBinding,
        val viewType: Int
    ) : ViewHolder(binding.root) {
        val timeFormat: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }

    class DiffCallback : DiffUtil.ItemCallback<BeadChainItem>() {
        /**
         * Identity is plain equality, so DiffUtil only asks areContentsTheSame about pairs that
         * are already equal, and any changed field makes the row count as removed and re-added.
         */
        override fun areItemsTheSame(oldItem: BeadChainItem, newItem: BeadChainItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BeadChainItem, newItem: BeadChainItem): Boolean {
            // Contents are compared on station name and type, on vehicle id, and for expansions
            // only on the item class.
            return when (oldItem) {
                is BeadChainItem.StationItem -> {
                    newItem is BeadChainItem.StationItem
                            && oldItem.name == newItem.name && oldItem.type == newItem.type
                }
                is BeadChainItem.VehicleItem -> {
                    newItem is BeadChainItem.VehicleItem
                            && oldItem.id == newItem.id
                }
                is BeadChainItem.ExpansionItem -> {
                    newItem is BeadChainItem.ExpansionItem
                    // value of expanded may have changed?
                }
            }
        }
    }

    /**
     * The five view type values only need to be distinct. getItemViewType, onCreateViewHolder and
     * bindStation all branch on them.
     */
    companion object {
        private const val VIEW_TYPE_START_STATION = 0
        private const val VIEW_TYPE_TRANSFER_STATION = 1
        private const val VIEW_TYPE_END_STATION = 2
        private const val VIEW_TYPE_INTERMEDIATE_STOPS = 3
        private const val VIEW_TYPE_EXPANSION = 4
    }
}

/**
 * The colour the theme attribute resolves to in the view's theme.
 */
private fun Int.resolveColor(view: View): Int = resolveColorAttr(view.context, this)
