/*
 * RecyclerView adapter for location search results. It hides entries already held in the selection
 * constraint and highlights the search text in each row. A click adds the location to the
 * selection if there is room, resubmits the list without it, then forwards the click. Every view
 * holder it creates observes the shared ObservableLocation and rewrites its distance label when
 * the user's position changes. LocationModel equality decides both diff checks.
 */
package de.rendavia.mticket.fragment.location

import android.location.Location
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.LocationModel
import eos.MsThemeResources
import eos.uptrade.ui_components.EosUiStationSearchResult
import java.util.Observable
import java.util.Observer

class LocationAdapter(
    private val userLocation: LocationFragment.ObservableLocation,
    private val callback: OnLocationItemClicked,
    private val longClickCallback: OnLocationLongClicked,
    private val selectionConstraint: LocationSelectionConstraint
) : ListAdapter<LocationModel, LocationAdapter.LocationViewHolder>(LocationDiffCallback()),
    OnLocationItemClicked {

    private var mSearchText: CharSequence = ""

    fun addAndSubmitList(list: List<LocationModel>?, searchText: CharSequence?) {
        // A null list stays null here, so submitList(null) clears the adapter.
        val filteredList =
            list?.filterNot { location -> selectionConstraint.selection.contains(location) }
        submitList(filteredList)
        // ListAdapter rebinds only the items its diff reports as new or changed, so rows the diff
        // leaves alone pick up this text at their next bind.
        this.mSearchText = searchText ?: ""
    }

    override fun onClick(location: LocationModel, position: Int) {
        // With max equal to 1 a click always proceeds; otherwise it proceeds only while hasSpace
        // reports room.
        if (selectionConstraint.max == 1 || selectionConstraint.hasSpace()) {
            selectionConstraint.add(location)
            val filteredList =
                currentList.filterNot { l -> selectionConstraint.selection.contains(l) }
            submitList(filteredList)
            notifyItemRemoved(position)
            // The external callback runs after the selection already contains the location.
            callback.onClick(location, position)
        }
    }

    /**
     * Re-filters the current list against the selection, for example after the selection changed
     * elsewhere, and stores the new search text.
     */
    fun updateSelection(searchText: CharSequence?) {
        addAndSubmitList(currentList, searchText)
    }

    override fun onBindViewHolder(holderLocation: LocationViewHolder, position: Int) {
        // The position given to bind is captured by the click listener, so the callback receives
        // the position the row had when it was bound.
        holderLocation.bind(getItem(position), mSearchText, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        // The adapter passes itself as the click callback, so row clicks go through onClick above
        // before they reach the external callback.
        return LocationViewHolder.from(
            userLocation,
            parent,
            this,
            longClickCallback
        )
    }

    class LocationViewHolder(
        private val stationSearchResult: EosUiStationSearchResult,
        private val callBack: OnLocationItemClicked,
        private val longClickCallback: OnLocationLongClicked
    ) : RecyclerView.ViewHolder(stationSearchResult), Observer {
        /**
         * This stays null until the first bind; an update before that leaves results[0] at 0 and
         * shows "0 m".
         */
        private var mLocation: LocationModel? = null

        fun bind(location: LocationModel, searchText: CharSequence, position: Int) {
            mLocation = location
            stationSearchResult.headlineText = location.name
            stationSearchResult.highlightText = searchText
            stationSearchResult.subtitleText = location.subtitle
            stationSearchResult.setOnClickListener { callBack.onClick(location, position) }
            stationSearchResult.setOnLongClickListener {
                longClickCallback.onLongClick(location)
            }
        }

        override fun update(o: Observable?, arg: Any?) {
            if (o is LocationFragment.ObservableLocation) {
                // distanceBetween writes the distance in metres into index 0 of this one-element
                // array.
                val results = FloatArray(1)
                if (mLocation != null) {
                    Location.distanceBetween(
                        o.location.latitude,
                        o.location.longitude, mLocation!!.latitude,
                        mLocation!!.longitude, results
                    )
                }
                var distance = results[0]
                if (distance < 0) {
                    distance = 0f
                }
                if (java.lang.Float.isNaN(distance)) {
                    throw IllegalArgumentException("Cannot round NaN value.")
                }
                // Examples: 850.4 rounds to 850 and shows "850 m". 999.6 rounds to 1000 and shows
                // "1.0 km". 12345 shows "12.3 km". String.format uses the default locale, so the
                // decimal separator can be a comma.
                if (Math.round(distance) < 1000) {
                    stationSearchResult.distanceText = Math.round(distance).toString() + " m"
                } else {
                    stationSearchResult.distanceText =
                        String.format(
                            "%.1f",
                            distance / 1000
                        )
                            .toString() + " km"
                }
            }
        }

        companion object {
            fun from(
                userLocation: LocationFragment.ObservableLocation,
                parent: ViewGroup,
                callBack: OnLocationItemClicked,
                longClickCallback: OnLocationLongClicked
            ): LocationViewHolder {
                val context = parent.context
                val defStyleRes = MsThemeResources.eosUiStationSearchResultStyle
                // The style comes in as the default style resource, and the null attribute set
                // means no XML attributes override it.
                val item = EosUiStationSearchResult(context, null, defStyleRes)
                item.isLoading = false
                item.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val viewHolder = LocationViewHolder(item, callBack, longClickCallback)
                // Each created holder is added to the shared ObservableLocation, so it gets
                // distance updates whatever row it is bound to.
                userLocation.addObserver(viewHolder)
                return viewHolder
            }
        }
    }

    /**
     * Because both checks use equals, an item that differs under equals is handled as a removal
     * plus an insertion, never as an in-place content change.
     */
    class LocationDiffCallback : DiffUtil.ItemCallback<LocationModel>() {
        override fun areItemsTheSame(oldItem: LocationModel, newItem: LocationModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LocationModel, newItem: LocationModel): Boolean {
            return oldItem == newItem
        }
    }
}
