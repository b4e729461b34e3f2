/*
 * Shows payments in a RecyclerView list, each as a bordered EosUiListItemPayment card with
 * horizontal margins. Binding weighs the type filter, a feature availability check and the
 * payment's own flags. Together they decide the card's texts, whether it is enabled, and whether
 * its click and set-as-default handlers are attached. Logos load asynchronously over a
 * placeholder, either through LibraryInternal or through Coil in the holder's companion method.
 */
package app.core

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.mticket.FeatureChecker
import eos.uptrade.ui_components.EosUiListItemPayment

internal class PaymentListAdapter(
    val onClick: (Payment) -> Unit,
    val onSetAsDefault: (Payment) -> Unit,
    val typeFilter: List<String>,
) :
    ListAdapter<Payment, RecyclerView.ViewHolder>(ItemDiffCallback4()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaymentViewHolder(
            EosUiListItemPayment(
                parent.context, null,
                eos.uptrade.ui_components.R.attr.eosUiListItemPaymentCardStyle
            ).apply {
                setHasBorder(true)
                setCardState(5)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.apply {
                // This second apply replaces the plain layout params set just above with margin
                // params, so the card gets a MATCH_PARENT by WRAP_CONTENT size with equal start
                // and end margins taken from one dimension resource.
                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.marginStart =
                        parent.context.resources.getDimension(R.dimen.eos_ms_tickeos_payment_list_margin_horizontal_fix)
                            .toInt()
                    this.marginEnd =
                        parent.context.resources.getDimension(R.dimen.eos_ms_tickeos_payment_list_margin_horizontal_fix)
                            .toInt()
                }
            },
            onClick, onSetAsDefault
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val itemHolder = holder as PaymentViewHolder
        val payment = getItem(position)
        // An empty filter enables every payment. With a filter that lists one type, a payment of
        // any other type is shown disabled and gets neither click nor set-as-default handling
        // below.
        val activeByFilter = if (typeFilter.isEmpty()) true else typeFilter.contains(payment.type)
        with(itemHolder.payment) {
            isEnabled = activeByFilter
            val context = itemHolder.itemView.context
            val situation = with(payment.neededFeatures) {
                FeatureChecker.isAvailable(context, this)
            }
            headlineText = payment.name
            subtitleText = payment.hintText
            if (payment.fee != null) {
                descriptionText = payment.fee?.hintText
            } else {
                descriptionText = null
            }
            // A positive feature check status replaces the fee hint with the check's message, and
            // such a payment also loses its click handler further down.
            if (situation.status > 0) {
                descriptionText = context.getString(situation.messageId)
            }
            hasFavorite = payment.isDefaultSettable
            (findViewById<View>(R.id.eos_ui_list_item_payment_card_checkbox) as? CheckBox)
                ?.setOnCheckedChangeListener(null)
            // The checkbox listener is cleared before this, so binding a reused view does not run
            // a handler attached for an earlier payment; a fresh handler is attached below only
            // when allowed.
            this.isChecked = payment.isCustomerDefault

            if (payment.isDefaultSettable && activeByFilter) {
                val card = findViewById<View>(R.id.eos_ui_list_item_payment_card_checkbox) as CheckBox
                card.setOnCheckedChangeListener(CheckedChangeHandler(itemHolder, payment))
            }

            // The unknown logo is set on every bind, so a reused card never keeps an earlier
            // payment's logo while the new one loads or if none arrives.
            paymentImageDrawable = ResourcesCompat.getDrawable(
                this.context.resources,
                R.drawable.eos_ms_payment_logo_unknown,
                this.context.theme
            )

            val imageUrl = payment.logoResourceIdentifier
            if (imageUrl != null) {
                LibraryInternal.fetchResource(
                    this.context,
                    itemHolder,
                    imageUrl,
                    StreamLoadCallback(itemHolder, payment)
                )
            } else {
                // Without an image address the icon is loaded from the payment's icon address instead.
                PaymentViewHolder.loadPaymentIcon(payment.logoUrl, this)
            }

            // Only a payment whose feature check status is 0, that is selectable and that passes
            // the filter becomes clickable; any other case removes the listener, so a reused card
            // does not respond to clicks.
            if (situation.status == 0 && payment.isSelectable && activeByFilter) {
                setOnClickListener(OnClickHandler(itemHolder, payment))
            } else {
                setOnClickListener(null)
            }
        }
    }

    class PaymentViewHolder(
        val payment: EosUiListItemPayment,
        val onClick: (Payment) -> Unit,
        val onSetAsDefault: (Payment) -> Unit,
    ) : RecyclerView.ViewHolder(payment) {
        companion object {

            /**
             * Loads the icon at [s] into the payment icon of [itemHolder].
             *
             * Nothing happens if [s] is null, holds no visible characters or the view has no payment icon.
             *
             * @param s The address of the payment icon.
             * @param itemHolder The [EosUiListItemPayment] view that will display the icon.
             */
            @JvmStatic
            fun loadPaymentIcon(s: String?, itemHolder: EosUiListItemPayment) {
                if (s != null && TextUtils.isGraphic(s)) {
                    itemHolder.paymentIcon?.let { imageView ->
                        val loader = Coil.imageLoader(imageView.context)

                        // The request targets the image view directly, so Coil sets the loaded
                        // image over the placeholder set during binding.
                        val request = ImageRequest.Builder(imageView.context)
                        request.data(s)
                        request.target(imageView)

                        loader.enqueue(request.build())
                    }
                }
            }
        }
    }
}
