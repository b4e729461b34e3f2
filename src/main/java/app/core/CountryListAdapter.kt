/*
 * Shows country rows, section headers and an empty-result row in a RecyclerView, and uses DiffUtil
 * to work out the smallest set of row changes when a new list is submitted. getItemViewType maps
 * each item subtype to a view-type constant, and onCreateViewHolder inflates the matching layout
 * for that constant. onBindViewHolder fills country rows with the code and an optionally coloured
 * name, and fills header rows with their text. Tapping a country row passes that item to
 * onItemClick.
 */
package app.core

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import app.core.CountrySelectionViewModel.CountryListItem
import app.core.CountrySelectionViewModel.CountryListItem.CountryItem
import app.core.CountrySelectionViewModel.CountryListItem.EmptyItem
import app.core.CountrySelectionViewModel.CountryListItem.HeaderItem
import eos.uptrade.ui_components.EosUiListItem

class CountryListAdapter(
    private val onItemClick: (CountryItem) -> Unit,
) : ListAdapter<CountryListItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<CountryListItem>() {
        /**
         * Countries match by code, empty rows by query and headers by header, and items of
         * different subtypes never match. So a country whose highlight moved counts as the same
         * row, and areContentsTheSame decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: CountryListItem, newItem: CountryListItem): Boolean {
            return when (oldItem) {
                is CountryItem -> newItem is CountryItem && oldItem.country.code == newItem.country.code
                is EmptyItem -> newItem is EmptyItem && oldItem.query == newItem.query
                is HeaderItem -> newItem is HeaderItem && oldItem.header == newItem.header
            }
        }

        override fun areContentsTheSame(
            oldItem: CountryListItem,
            newItem: CountryListItem,
        ): Boolean {
            // Relies on the items' equals, so which field changes cause a rebind depends on how
            // CountryListItem defines equality.
            return newItem == oldItem
        }
    }
) {

    // This when has no else branch, so each new item subtype needs its own view type here and in
    // onCreateViewHolder.
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is CountryItem -> CountryViewHolder.VIEW_TYPE_COUNTRY
        is EmptyItem -> EmptyViewHolder.VIEW_TYPE_EMPTY
        is HeaderItem -> HeaderViewHolder.VIEW_TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but without attaching takes layout params from the
        // RecyclerView and leaves attaching to it.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CountryViewHolder.VIEW_TYPE_COUNTRY -> CountryViewHolder(
                inflater.inflate(
                    R.layout.eos_mob_customer__list_item_country,
                    parent,
                    false
                )
            )

            HeaderViewHolder.VIEW_TYPE_HEADER -> HeaderViewHolder(
                inflater.inflate(
                    R.layout.eos_mob_customer__list_item_country_header,
                    parent,
                    false
                )
            )

            EmptyViewHolder.VIEW_TYPE_EMPTY -> EmptyViewHolder(
                inflater.inflate(
                    R.layout.eos_mob_customer__list_item_country_empty,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("not a valid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Empty rows have no branch here, so their layout shows as inflated.
        when (holder.itemViewType) {
            CountryViewHolder.VIEW_TYPE_COUNTRY -> (holder as CountryViewHolder).apply {
                // This cast holds because the view type was chosen from this same item in
                // getItemViewType.
                val countryItem = item as CountryItem
                binding.listItem.apply {
                    val country = countryItem.country
                    // If leftIconView is null, the code is simply not shown.
                    leftIconView?.text = country.code
                    val highlightSpan = countryItem.highlightedSpan
                    if (highlightSpan != null) {
                        // The span covers first up to but not including second. For "Germany" with
                        // (0, 3), only "Ger" takes the primary colour. Indices past the name's
                        // length make setSpan throw.
                        headlineText = SpannableString(country.name).apply {
                            setSpan(
                                ForegroundColorSpan(
                                    resolveColorAttr(itemView.context, R.attr.colorPrimary)
                                ),
                                highlightSpan.first,
                                highlightSpan.second,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    } else {
                        // Assigning the plain name drops a span left over from the recycled
                        // holder's previous item.
                        headlineText = country.name
                    }
                    // The listener is set again on every bind, so a recycled row reports its
                    // current item.
                    setOnClickListener { onItemClick(countryItem) }
                }
            }

            HeaderViewHolder.VIEW_TYPE_HEADER -> (holder as HeaderViewHolder).apply {
                val headerItem = item as HeaderItem
                // The header field is a string resource ID, resolved through the view's own
                // context.
                headerText.text = headerText.context.getText(headerItem.header)
            }
        }
    }

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout's root must be an EosUiListItem, or this cast throws when the holder is
         * created.
         */
        val binding = ListItemBinding2(view as EosUiListItem)

        companion object {
            // The three view-type constants must stay distinct, because onCreateViewHolder and
            // onBindViewHolder choose their branch by them.
            const val VIEW_TYPE_COUNTRY = 0
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerText = view as TextView

        companion object {
            const val VIEW_TYPE_HEADER = 2
        }
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val VIEW_TYPE_EMPTY = 1
        }
    }
}
