/*
 * Shows a journey's items as rows of three kinds: trips, foot paths and changeovers.
 * getItemViewType maps each item's class to 0, 1 or 2, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only trip rows with icon, colors and line text. Foot path and
 * changeover rows show their layouts as inflated. Assigning items does not notify the adapter
 * itself.
 */
package app.core

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

class TripStripAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TripInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation throw if the vehicle layout lacks either view.
         */
        val meansOfTransportIv = view.findViewById<ImageView>(R.id.meansOfTransport)!!
        val lineNumberText = view.findViewById<TextView>(R.id.lineNumber)!!
    }

    inner class FootPathViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ChangeoverViewHolder(view: View) : RecyclerView.ViewHolder(view)

    var items: List<JourneyItem> = listOf()

    override fun getItemCount() = items.size

    /**
     * These numbers must match the cases in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(i: Int): Int {
        return when (items[i]) {
            is JourneyItem.TripInfo -> 0
            is JourneyItem.FootPath -> 1
            // ChangeOver is the remaining kind.
            else -> 2
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val segment = items[i]
        // Switches on the holder's type, so the casts below hold as long as items has not changed
        // since the type was chosen.
        when (viewHolder.itemViewType) {
            0 -> {
                viewHolder as TripInfoViewHolder
                segment as JourneyItem.TripInfo
                val icon = viewHolder.meansOfTransportIv
                with(segment.coloringInfo) {
                    // Hides the icon when there is no icon resource, so a recycled row never shows
                    // the previous item's image.
                    icon.visibility = if (iconRes != null) View.VISIBLE else View.GONE
                    iconRes?.let { icon.setImageResource(it) }
                    // Resolves theme color attributes against the row's context: color tints the
                    // line number background and onColor colors its text.
                    val color =
                            resolveColorAttr(viewHolder.itemView.context, colorAttr)
                    val onColor =
                            resolveColorAttr(viewHolder.itemView.context, onColorAttr)
                    with(viewHolder.lineNumberText) {
                        backgroundTintList = ColorStateList.valueOf(color)
                        setTextColor(onColor)
                        text = segment.lineDescription
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = when (type) {
        0 -> TripInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.eos_cibo__trip_strip_vehicle, parent, false))
        1 -> FootPathViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.eos_cibo__trip_strip_foot_path, parent, false))
        2 -> ChangeoverViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.eos_cibo__trip_strip_changeover, parent, false))
        else -> throw IllegalArgumentException("not a valid view type")
    }
}
