/*
 * Lists payment methods under a title row and with a placeholder row, as a ListAdapter whose rows
 * come from PaymentOverviewViewModel.Item and are diffed by PaymentDiffCallback. Header,
 * PaymentItem and Footer items map to view types 0, 1 and 2, and onCreateViewHolder builds the
 * matching holder. Only payment rows get per-item binding. A click on the row goes to
 * onPaymentClick, and a click on the checkbox of a non-default entry goes to onPaymentSelect.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.core.PaymentOverviewViewModel.Item as PaymentListItem
import eos.uptrade.ui_components.EosUiEmptyCard
import eos.uptrade.ui_components.EosUiListItemPayment
import eos.uptrade.ui_components.EosUiText
import eos.uptrade.ui_components.R

import de.allavan.uptrade.android.fahrinfo.stuttgart.R as AppR

internal class PaymentOverviewAdapter(
    private val onPaymentClick: (PaymentListItem.PaymentItem) -> Unit,
    private val onPaymentSelect: (PaymentListItem.PaymentItem) -> Unit,
) : ListAdapter<PaymentListItem, RecyclerView.ViewHolder>(PaymentDiffCallback) {

    companion object {
        /**
         * Maps a payment method string to its card image; only "SEPA" has an entry, so any other
         * method gets the empty card image when bound.
         */
        private val paymentImageResByType = mapOf(
            "SEPA" to R.drawable.eos_ui_ic_payment_rectangle_sepa
        )
    }

    // 0: title, 1: payment entry, 2: placeholder
    override fun getItemViewType(position: Int): Int = when(getItem(position)) {
        is PaymentListItem.Footer -> 2
        is PaymentListItem.PaymentItem -> 1
        is PaymentListItem.Header -> 0
    }

    /**
     * Any view type other than 0, 1 or 2 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                0 -> {
                    val view = inflater.inflate(AppR.layout.eos_cibo__row_payment_title, parent, false)
                        ?: throw NullPointerException("rootView")
                    val text: TextView = view as EosUiText
                    // The title text is set once here, because binding does nothing for a
                    // TitleHolder.
                    TitleHolder(text).apply {
                        text.text = itemView.context.getText(
                            AppR.string.eos_cibo__payment_overview_default_title
                        )
                    }
                }

                1 -> {
                    val view = inflater.inflate(AppR.layout.eos_cibo__row_payment, parent, false)
                        ?: throw NullPointerException("rootView")
                    val payment = view as EosUiListItemPayment
                    // The binding's root and its secondItem are the same inflated view.
                    PaymentItemHolder(EosCiboRowPaymentBinding(payment, payment))
                }

                2 -> {
                    val view = inflater.inflate(AppR.layout.eos_cibo__row_payment_placeholder, parent, false)
                        ?: throw NullPointerException("rootView")
                    PlaceholderHolder(view as EosUiEmptyCard)
                }

                else -> throw IllegalStateException()
            }
        }

    /**
     * Title and placeholder rows need no per-position data, so only payment rows are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when(holder) {
            is TitleHolder -> Unit

            is PaymentItemHolder -> {
                // The cast holds because a PaymentItemHolder is only created for view type 1,
                // which getItemViewType returns only for PaymentItem.
                val item = getItem(position) as PaymentListItem.PaymentItem
                holder.binding.secondItem.run {
                    setHeadlineText(item.typeText)
                    setSubtitleText(item.identityText)
                    setPaymentImageRes(paymentImageResByType.getOrElse(item.method) {
                        R.drawable.eos_ui_ic_payment_rectangle_empty
                    })
                    setDescriptionText(item.description)
                    // The checked state mirrors isDefault, so exactly the default entries appear
                    // selected.
                    setChecked(item.isDefault)
                    setOnClickListener { onPaymentClick(item) }
                }
                // The default entry's checkbox is made unclickable so it cannot be selected again;
                // on a non-default entry, setOnClickListener also makes the view clickable again
                // when a recycled holder was last bound as default.
                holder.checkbox.run {
                    if (item.isDefault) {
                        isClickable = false
                    } else {
                        setOnClickListener { onPaymentSelect(item) }
                    }
                }
            }

            else -> Unit
        }

    /**
     * Sealed so that the three row holders below are its only subclasses.
     */
    sealed class PaymentBaseHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class TitleHolder(view: View) : PaymentBaseHolder(view)

    inner class PlaceholderHolder(view: View) : PaymentBaseHolder(view)

    inner class PaymentItemHolder(val binding: EosCiboRowPaymentBinding) : PaymentBaseHolder(
        binding.root
    ) {
        /**
         * The checkbox is found inside the payment list item by id and must be a CompoundButton,
         * or the cast throws.
         */
        val checkbox: CompoundButton = binding.secondItem.findViewById<View>(
            AppR.id.eos_ui_list_item_payment_card_checkbox
        ) as CompoundButton
    }

}
