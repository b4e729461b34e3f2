/*
 * Shows a RecyclerView list of service rows and error rows, diffed by ServiceDiffCallback. The
 * item subtype picks the view type, and the view type picks the layout and holder. Binding wires
 * the holders to the constructor callbacks: the error row's left and right message-box buttons
 * retry with the item's throwable or close, and a tap on a service row reports that service.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerListItemServiceBinding
import de.rendavia.mobility.customer.ui.databinding.EosMobCustomerItemErrorBinding

class ServiceListAdapter(
  private val onErrorClose: () -> Unit,
  private val onServiceClick: (ServiceListItem.Service) -> Unit,
  private val onErrorRetry: (Throwable) -> Unit,
) : ListAdapter<ServiceListItem, ServiceListAdapter.BaseViewHolder>(
  ServiceDiffCallback(),
) {

  // View types: 1 = service, 2 = error
  override fun getItemViewType(position: Int): Int = when (getItem(position)) {
    is ServiceListItem.Service -> 1
    is ServiceListItem.ErrorItem -> 2
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // getItemViewType only yields 1 or 2, so the else branch throws on any other value.
    return when (viewType) {
      1 -> {
        ServiceViewHolder(
          serviceItemBinding = EosMobCustomerListItemServiceBinding.inflate(
            inflater,
            parent,
            false,
          ),
        )
      }
      2 -> {
        ErrorViewHolder(
          errorItemBinding = EosMobCustomerItemErrorBinding.inflate(inflater, parent, false),
        )
      }
      else -> throw IllegalArgumentException("unexpected holder type")
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    // Holder and item agree here because both come from the same view type for this position, so
    // the casts below hold.
    when (holder) {
      is ErrorViewHolder -> {
        val item = getItem(position) as ServiceListItem.ErrorItem
        holder.errorItemBinding.messageBox.setOnClickListenerButtonLeft { onErrorRetry(item.throwable) }
        holder.errorItemBinding.messageBox.setOnClickListenerButtonRight { onErrorClose() }
      }
      is ServiceViewHolder -> {
        val item = getItem(position) as ServiceListItem.Service
        holder.headline.headlineText = item.displayName
      }
    }
  }

  abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

  inner class ErrorViewHolder(
    val errorItemBinding: EosMobCustomerItemErrorBinding,
  ) : BaseViewHolder(errorItemBinding.root)

  inner class ServiceViewHolder(
    serviceItemBinding: EosMobCustomerListItemServiceBinding,
  ) : BaseViewHolder(serviceItemBinding.root) {
    /**
     * The click listener is set once, when the holder is created. It reads the item at the
     * holder's current adapter position on each tap, so it follows later rebinding.
     */
    val headline = serviceItemBinding.itemView.also {
      it.setOnClickListener {
        onServiceClick(getItem(bindingAdapterPosition) as ServiceListItem.Service)
      }
    }
  }
}
