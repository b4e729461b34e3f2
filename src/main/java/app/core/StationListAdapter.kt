/*
 * Shows station search results in a RecyclerView. ListAdapter diffs new item lists with the
 * callback below. getItemViewType maps each item kind to a number, onCreateViewHolder builds a
 * holder for that number, and onBindViewHolder casts the holder and the item back by the same
 * number before filling the views. The numbers 0 to 3 must stay the same in all three methods, or
 * the casts fail. A click on a station row hands that Station to onItemClick.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.ChooseStationViewModel.ChooseStationItem as StationListItem
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.EosUiListItem
import eos.uptrade.ui_components.EosUiStationSearchResult
import java.text.NumberFormat

internal class StationListAdapter(
    private val onItemClick: (StationListItem.Station) -> Unit,
) : ListAdapter<StationListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<StationListItem>() {
        /**
         * Stations count as the same row when their ids match, even if name or distance changed.
         * Any two NoResultInput items also match, since that row is shown at most once. Dividers
         * and EmptyInputItem match only when they are equal.
         */
        override fun areItemsTheSame(
            oldItem: StationListItem,
            newItem: StationListItem,
        ): Boolean {
            return oldItem == newItem || (
                    oldItem is StationListItem.Station
                            && newItem is StationListItem.Station
                            && oldItem.id == newItem.id
                    ) || (
                    oldItem is StationListItem.NoResultInput
                            && newItem is StationListItem.NoResultInput
                    )
        }

        override fun areContentsTheSame(
            oldItem: StationListItem,
            newItem: StationListItem,
        ): Boolean {
            // Any difference in an item's data rebinds the row.
            return oldItem == newItem
        }
    }
) {
    // Uses the default locale, so the decimal separator follows the device, and keeps at most one
    // fraction digit.
    private val numberFormat by lazy { NumberFormat.getInstance().apply { maximumFractionDigits = 1 } }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StationListItem.Divider -> 1
            is StationListItem.NoResultInput -> 2
            is StationListItem.Station -> 0
            // EmptyInputItem is compared as a single object rather than checked by type.
            StationListItem.EmptyInputItem -> 3
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val currentItem = getItem(position)

        when (holder.itemViewType) {
            // The empty-input row reuses the no-result layout but shows the distance title.
            3 -> {
                holder as HeaderViewHolder
                val noResultTextView = holder.binding.root
                val titleText = holder.itemView.resources
                    .getString(R.string.eos_cibo__choose_station_no_result_distance_title)
                noResultTextView.setHeadlineText(titleText)
            }
            2 -> {
                holder as NoResultViewHolder
                val noResultTextView = holder.binding.root
                val titleText = holder.itemView.resources
                    .getString(R.string.eos_cibo__choose_station_no_result_input_title)
                noResultTextView.setHeadlineText(titleText)
            }
            1 -> {
                holder as DividerViewHolder
                currentItem as StationListItem.Divider

                holder.binding.textView.setText(currentItem.title)
            }
            0 -> {
                holder as StationViewHolder
                currentItem as StationListItem.Station

                val binding = holder.binding

                binding.root.headlineText = currentItem.name

                // Meters are truncated, not rounded: 850.7 becomes "850 m", and 1234.0 becomes
                // 1.234, shown as "1.2 km" (or "1,2 km" in a German locale). A null distance
                // leaves distanceText null.
                val distanceText = currentItem.distanceInMeters
                    ?.toInt()
                    ?.let {
                        when {
                            it < 1_000 -> "$it m"
                            else -> "${numberFormat.format(it / 1_000.0)} km"
                        }
                    }

                binding.root.distanceText = distanceText
                binding.root.highlightText = currentItem.input
                // Rows are recycled, so the loading flag is cleared on every bind.
                binding.root.isLoading = false
                // The listener captures the item bound at this moment, and each rebind sets it
                // again.
                binding.root.setOnClickListener { onItemClick(currentItem) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Both inflated roots are cast to their view classes, so each layout's root element
            // must be of that type.
            0 -> {
                val view = layoutInflater.inflate(
                    R.layout.eos_cibo__row_station,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                StationViewHolder(
                    binding = StationBinding(view as EosUiStationSearchResult),
                )
            }

            1 -> {
                val view = layoutInflater.inflate(
                    R.layout.eos_cibo__row_station_divider,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                DividerViewHolder(
                    binding = DividerBinding(view as TextView),
                )
            }

            // Types 2 and 3 inflate the same no-result layout; only the text set in
            // onBindViewHolder tells them apart.
            2 -> NoResultViewHolder(
                binding = NoResultBinding.inflate(
                    layoutInflater,
                    parent,
                ),
            )

            3 -> HeaderViewHolder(
                binding = NoResultBinding.inflate(
                    layoutInflater,
                    parent,
                ),
            )

            else -> throw IllegalArgumentException("invalid viewType")
        }
    }

    inner class StationViewHolder(
        val binding: StationBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class NoResultViewHolder(
        val binding: NoResultBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(
        val binding: NoResultBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    // The divider layout's root is the TextView itself, so it also serves as the holder's view.
    class DividerViewHolder(
        val binding: DividerBinding,
    ) : RecyclerView.ViewHolder(binding.textView)

    /** The views of eos_cibo__row_station. */
    class StationBinding(val root: EosUiStationSearchResult)

    /** The views of eos_cibo__row_station_divider. */
    class DividerBinding(val textView: TextView)

    /** The views of eos_cibo__row_station_no_result. */
    class NoResultBinding(val root: EosUiListItem) {
        companion object {
            /**
             * Inflates without attaching to parent, because RecyclerView attaches the row itself.
             */
            fun inflate(inflater: LayoutInflater, parent: ViewGroup): NoResultBinding =
                NoResultBinding(inflater.inflate(R.layout.eos_cibo__row_station_no_result, parent, false) as EosUiListItem)
        }
    }
}
