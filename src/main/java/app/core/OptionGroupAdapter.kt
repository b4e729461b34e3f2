/*
 * Lays out option groups with views built in code rather than inflated. onCreateViewHolder makes
 * an empty vertical LinearLayout for each row, and bind fills it from the group, clearing it
 * first. Diffing treats two groups as the same item only when they are the same object. It redraws
 * a row when the group's name or items differ.
 */
package app.core

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.EosUiListItem

/**
 * Each OptionGroup becomes one row: a vertical LinearLayout with the group's headline and one list
 * item per option; a click on an item runs its action on the fragment.
 */
class OptionGroupAdapter(
    private val fragment: InfoOptionFragment
) : ListAdapter<OptionGroup, ViewHolder>(OptionGroupDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LinearLayout(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.orientation = LinearLayout.VERTICAL
        return OptionGroupViewHolder(view, fragment)
    }

    /**
     * The cast holds because onCreateViewHolder only creates OptionGroupViewHolder instances.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as OptionGroupViewHolder).bind(getItem(position))
    }

    private class OptionGroupViewHolder(
        private val view: LinearLayout,
        private val fragment: InfoOptionFragment
    ) : ViewHolder(view) {

        fun bind(optionGroup: OptionGroup) {
            // A recycled row keeps the views of the group it showed before.
            view.removeAllViews()
            // A null or blank name adds no headline, so the row starts directly with its items.
            if (!optionGroup.name.isNullOrBlank()) {
                val headlineView = TextView(view.context, null, R.attr.eosUiTextHeadlineStyle)
                headlineView.text = optionGroup.name
                TextViewCompat.setTextAppearance(headlineView, R.style.EosUiTextAppearance_Title3)
                val lpg = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // setMargins takes pixels, so these spacings do not scale with screen density.
                lpg.setMargins(42, 80, 42, 0)
                headlineView.layoutParams = lpg
                view.addView(headlineView)
            }
            for (optionItem in optionGroup.items) {
                val listItem = EosUiListItem(view.context, null, R.attr.eosUiListItemIconImageStyle)
                listItem.setHeadlineText(optionItem.displayText)
                listItem.setSubtitleText(optionItem.displayInfo)
                listItem.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The lambda captures this loop's item, so each row's click runs its own item's
                // bindView against the fragment.
                listItem.setOnClickListener { optionItem.bindView(fragment) }
                view.addView(listItem)
            }
        }
    }

    class OptionGroupDiffCallback : ItemCallback<OptionGroup>() {
        /**
         * Uses identity. A new OptionGroup instance with equal content still counts as a different
         * item, so it replaces the old row instead of updating it in place.
         */
        override fun areItemsTheSame(oldItem: OptionGroup, newItem: OptionGroup) = oldItem === newItem

        /**
         * Relies on OptionGroup.equals, which compares the raw name and the item list, not the
         * resolved name.
         */
        override fun areContentsTheSame(oldItem: OptionGroup, newItem: OptionGroup) = oldItem == newItem
    }
}
