/*
 * Shows the view model's address items in a RecyclerView, giving each item variant its own view
 * type. getItemViewType turns an item into an integer, onCreateViewHolder inflates the layout for
 * that integer, and onBindViewHolder reads holder.itemViewType and casts both the holder and the
 * item back, so all three methods must use the same numbering. Address and not-set rows report
 * their item's type through onAddressClicked when clicked. The error row's two buttons forward to
 * onError and onRetry. ListAdapter with AddressDiffCallback works out the changes when a new list
 * is submitted.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import app.core.AddressListViewModel.AddressItem.Address
import app.core.AddressListViewModel.AddressItem.Divider
import app.core.AddressListViewModel.AddressItem.Empty
import app.core.AddressListViewModel.AddressItem.ErrorItem
import app.core.AddressListViewModel.AddressItem.NotSet
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerItemErrorBinding as ErrorItemBinding
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerListItemAddressBinding as AddressListItemBinding
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerListItemSimpleDividerBinding as DividerItemBinding

/**
 * A recycler view adapter to display a list of addresses that is defined
 * by the view model.
 *
 * @param onRetry listener for retrying the request when the api fails
 * @param onAddressClicked listener which triggers when a address is clicked. Contains the
 * associated address type.
 * @param onError listener which triggers whenever an error should triggered and propagated.
 */
internal class AddressListAdapter(
    val onRetry: () -> Unit,
    private val onAddressClicked: (AddressType) -> Unit,
    private val onError: (Throwable) -> Unit,
) : ListAdapter<AddressListViewModel.AddressItem, RecyclerView.ViewHolder>(
    AddressDiffCallback(),
) {
    /**
     * The numbering is 0 address, 1 divider, 2 empty, 3 not set and 4 error. The divider and empty
     * literals must stay distinct from the companion constants 0, 3 and 4. Empty is matched by
     * equality rather than by a type check.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Address -> AddressViewHolder.viewType
            is Divider -> 1
            Empty -> 2
            is NotSet -> NotSetViewHolder.viewType
            is ErrorItem -> ErrorViewHolder.viewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            AddressViewHolder.viewType -> {
                AddressViewHolder(AddressListItemBinding.inflate(layoutInflater, parent, false))
            }

            // The divider binding is built by hand, with the inflated view passed as both the root
            // and the text view. The layout's root must therefore be a TextView, or the cast
            // throws a ClassCastException.
            1 -> {
                val view = (layoutInflater.inflate(
                    R.layout.eos_mob_customer__list_item_simple_divider,
                    parent,
                    false,
                ) ?: throw NullPointerException("rootView")) as TextView
                val binding = DividerItemBinding(view, view)
                DividerViewHolder(binding)
            }

            // The empty placeholder is inflated without a binding, and onBindViewHolder has no
            // branch for type 2, so nothing is ever bound to it.
            2 -> {
                PlaceholderViewHolder(
                    layoutInflater.inflate(
                        R.layout.eos_mob_customer__list_item_address_placeholder,
                        parent,
                        false,
                    ),
                )
            }

            ErrorViewHolder.viewType -> {
                ErrorViewHolder(ErrorItemBinding.inflate(layoutInflater, parent, false))
            }

            NotSetViewHolder.viewType -> {
                NotSetViewHolder(AddressListItemBinding.inflate(layoutInflater, parent, false))
            }

            else -> {
                // Only the five values that getItemViewType returns are accepted; any other value
                // throws.
                throw IllegalArgumentException("not a valid view type")
            }
        }
    }

    /**
     * Each cast depends on getItemViewType having produced this holder's type for the same
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            AddressViewHolder.viewType -> {
                val viewHolder = holder as AddressViewHolder
                val address = getItem(position) as Address

                viewHolder.binding.listItemView.setHeadlineText(address.addressee)
                viewHolder.binding.listItemView.setSubtitleText(address.firstAddressLine)
                viewHolder.binding.listItemView.setSubtitleSecondary(address.secondAddressLine)
                // leftIconView is nullable; when it is null, the safe call skips setting the icon.
                viewHolder.binding.listItemView.leftIconView?.setIconDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        address.iconRes,
                    ),
                )
                // The listener is set again on every bind, so a recycled view reports the type of
                // the item it currently shows rather than an earlier one.
                viewHolder.binding.listItemView.setOnClickListener {
                    onAddressClicked(address.type)
                }
            }

            1 -> {
                val viewHolder = holder as DividerViewHolder
                val divider = getItem(position) as Divider

                // divider.title is a string resource id, resolved through the item view's context.
                viewHolder.binding.text.text = viewHolder.itemView.context.getText(divider.title)
            }

            NotSetViewHolder.viewType -> {
                val viewHolder = holder as NotSetViewHolder
                val notSet = getItem(position) as NotSet
                viewHolder.binding.listItemView.setHeadlineText(
                    viewHolder.itemView.context.getText(notSet.title),
                )

                viewHolder.binding.listItemView.leftIconView?.setIconDrawable(
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        notSet.iconRes,
                    ),
                )
                viewHolder.binding.listItemView.setOnClickListener {
                    onAddressClicked(notSet.type)
                }
            }

            ErrorViewHolder.viewType -> {
                val viewHolder = holder as ErrorViewHolder
                val error = getItem(position) as ErrorItem
                // Only the two button listeners are bound: the left one passes this item's
                // throwable to onError, and the right one calls onRetry.
                viewHolder.binding.messageBox.setOnClickListenerButtonLeft {
                    onError(error.throwable)
                }
                viewHolder.binding.messageBox.setOnClickListenerButtonRight {
                    onRetry()
                }
            }
        }
    }

    class AddressViewHolder(
        val binding: AddressListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Must match the value used in getItemViewType and onCreateViewHolder; the same holds
             * for the constants 3 and 4 below.
             */
            const val viewType = 0
        }
    }

    class NotSetViewHolder(
        val binding: AddressListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 3
        }
    }

    class DividerViewHolder(
        val binding: DividerItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class ErrorViewHolder(
        val binding: ErrorItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 4
        }
    }
}
