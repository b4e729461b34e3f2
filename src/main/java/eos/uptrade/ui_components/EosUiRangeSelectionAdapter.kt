/*
 * Adapts a list of text values to rows where the user picks either a single item or a contiguous
 * range between two endpoints. Each click goes through itemClicked, which checks currentItems (the
 * one or two chosen endpoints, in click order) and then selects, moves the start, completes the
 * range or starts over. It then restyles only the rows currently attached to the parent view.
 * internalSelection mirrors the result as the selected positions exposed through currentSelection,
 * and optional pre-selected positions are replayed as clicks the first time their rows are bound.
 */
package eos.uptrade.ui_components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import eos.uptrade.ui_components.utility.colorFromAttr as resolveColorAttr
import eos.uptrade.ui_components.utility.getColorStateListFromAttr as resolveColorStateListAttr

/**
 * preSelectPosition1 and preSelectPosition2 are adapter positions, and null means that endpoint
 * has no pre-selection.
 */
class EosUiRangeSelectionAdapter(
    private val context: Context,
    private val values: List<CharSequence>,
    private val preSelectPosition1: Int?,
    private val preSelectPosition2: Int?,
) : BaseAdapter() {

    /**
     * Each flag is set once its pre-selection has been replayed, so binding the same row again on
     * scroll does not click it a second time.
     */
    private var isPos1PreSelected = false
    private var isPos2PreSelected = false
    /**
     * Chosen endpoints in click order: empty, a single start, or a start followed by a larger end;
     * itemClicked never lets it grow past two entries.
     */
    private var currentItems: MutableList<Int> = mutableListOf()
    /**
     * Positions reported to callers: the single start after one pick, or every position from start
     * to end inclusive once a range is complete.
     */
    private val internalSelection = mutableListOf<Int>()
    /**
     * When false, clicks leave the selection unchanged, and that includes replayed pre-selections.
     */
    var isEnabled = true
    val currentSelection: List<Int>
        get() = internalSelection.toList()

    /**
     * Holds a row only to reach its text view, and is also created on the fly around attached
     * child views while restyling them.
     */
    inner class RangeHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        var text: TextView = itemView.findViewById<TextView>(R.id.eos_ui_range_selection_cell_text_foreground)!!

    }

    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): Any {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: RangeHolder
        val row: View
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            row = inflater.inflate(R.layout.eos_ui_range_selection, parent, false)
            holder = RangeHolder(row)
            holder.text = row.findViewById<TextView>(R.id.eos_ui_range_selection_cell_text_foreground)!!
            row.tag = holder
        } else {
            holder = convertView.tag as RangeHolder
            row = convertView
        }
        holder.text.text = values[position]

        // The listener is attached again on every bind because a recycled row may now stand for a
        // different position.
        row.setOnClickListener { itemClicked(position, holder, parent) }
        // Pre-selected positions are applied once, when their rows are first bound
        if ((preSelectPosition1 != null || preSelectPosition2 != null)) {
            if (!isPos1PreSelected && preSelectPosition1 != null) {
                if (position == preSelectPosition1) {
                    row.callOnClick()
                    isPos1PreSelected = true
                }
            }
            if (!isPos2PreSelected && preSelectPosition2 != null) {
                if (position == preSelectPosition2) {
                    row.callOnClick()
                    // handleRangeBackground paints only the parent's existing children, so the end
                    // background is set on this row directly.
                    row.background = ContextCompat.getDrawable(context, R.drawable.eos_ui_range_selection_background_end)
                    isPos2PreSelected = true
                }
            }
        }
        return row
    }

    /**
     * Example with start 4 chosen: clicking 2 moves the start to 2, clicking 4 does nothing, and
     * clicking 7 completes the range 4..7. Any further click then clears everything and makes the
     * clicked position the new start.
     */
    private fun itemClicked(position: Int, viewHolder: EosUiRangeSelectionAdapter.RangeHolder, parent: ViewGroup) {
        if (!isEnabled) return
        if (currentItems.isEmpty()) {
            selectItem(position, viewHolder)
        } else if (currentItems.size == 1) {
            if (position < currentItems[0]) {
                switchSelection(currentItems[0], position, parent)
            } else if (position != currentItems[0]) {
                selectItem(position, viewHolder)
                handleRangeBackground(parent)
            }
        } else if (currentItems.size > 1) {
            removeAll(parent)
            selectItem(position, viewHolder)
        }
    }

    /**
     * Only children currently attached to parent are reset. internalSelection is left as it is
     * here because the selectItem that follows replaces it.
     */
    private fun removeAll(parent: ViewGroup) {
        for (el in parent.children) {
            el.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            el.background = null
            val vh = RangeHolder(el)
            vh.text.background = ContextCompat.getDrawable(context, R.drawable.eos_ui_range_selection)
            handleFontColor(false, vh.text)
        }
        currentItems.clear()
    }


    private fun removeItem(position: Int, viewHolder: EosUiRangeSelectionAdapter.RangeHolder) {
        currentItems.remove(position)
        handleFontColor(false, viewHolder.text)
        viewHolder.text.background = ContextCompat.getDrawable(context, R.drawable.eos_ui_range_selection)
        viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        viewHolder.itemView.background = null
    }

    /**
     * Replaces internalSelection with just this position, even when it is the second endpoint;
     * handleRangeBackground then widens it to the full range.
     */
    private fun selectItem(position: Int, viewHolder: EosUiRangeSelectionAdapter.RangeHolder) {
        currentItems.add(position)
        internalSelection.clear()
        internalSelection.add(position)
        handleFontColor(true, viewHolder.text)
        viewHolder.text.background = ContextCompat.getDrawable(context, R.drawable.eos_ui_range_selection_enabled)!!.apply { setTint(context.resolveColorAttr(R.attr.colorPrimary)) }
    }

    private fun switchSelection(oldPosition: Int, newPosition: Int, parent: ViewGroup) {
        // Child indices in parent are offset from adapter positions by the first visible position.
        val firstPosition = (parent as? AdapterView<*>)?.firstVisiblePosition ?: 0
        val oldView = parent.getChildAt(oldPosition - firstPosition)
        // If the old start row is out of view there is nothing to restyle, so only its entry in
        // currentItems is dropped.
        if (oldView != null) removeItem(oldPosition, RangeHolder(oldView)) else currentItems.remove(oldPosition)
        val newHolder = RangeHolder(parent.getChildAt(newPosition - firstPosition))
        selectItem(newPosition, newHolder)
    }

    private fun handleFontColor(enable: Boolean, text: TextView?) {
        val colorAttr = if (enable) R.attr.eosUiColorWhite else R.attr.eosUiColorFontPrimary
        val color = context.resolveColorStateListAttr(colorAttr)
        text?.setTextColor(color)
    }

    /**
     * Requires currentItems to hold the start and then the end, with start < end, as itemClicked
     * ensures. Example: endpoints 2 and 5 give internalSelection [2, 3, 4, 5]. With
     * firstVisiblePosition 1, child 1 gets the start drawable, children 2 and 3 get the light
     * primary fill, and child 4 gets the end drawable.
     */
    private fun handleRangeBackground(parent: ViewGroup?) {
        internalSelection.clear()
        internalSelection.addAll(currentItems[0]..currentItems[1])
        val firstPosition = (parent as? AdapterView<*>)?.firstVisiblePosition ?: 0
        parent?.children.let { children ->
            children!!.forEachIndexed { childIndex, view: View ->
                val index = childIndex + firstPosition

                if (index >= currentItems[0] && index <= currentItems[1]) {

                    if (index == currentItems[0]) {
                        view.background = ContextCompat.getDrawable(context, R.drawable.eos_ui_range_selection_background_start)
                        // Returning from the lambda moves on to the next child, so the endpoints
                        // do not also receive the fill colour.
                        return@forEachIndexed
                    }
                    if (index == currentItems[1]) {
                        view.background = ContextCompat.getDrawable(context, R.drawable.eos_ui_range_selection_background_end)
                        return@forEachIndexed
                    }
                    view.setBackgroundColor(context.resolveColorAttr(R.attr.eosUiColorPrimary100))
                }
            }
        }
    }
}
