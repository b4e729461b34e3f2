/*
 * Builds a plain-text billing email: it waits for the first shared detail, then formats a
 * date-range subject and a body listing each ticket plus the optimized total. It then publishes a
 * send intent through paymentMethodState.
 */
package app.core

import android.content.Intent
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.first

suspend fun BillingGenerateInvoice(viewModel: BillingDetailViewModel) {
    // first() suspends until the flow emits, so this only runs inside a coroutine and continues
    // after one value arrives.
    val invoiceTextPlaceholder = viewModel.sharedDetailFlow.first()
    val shareEvent = viewModel.paymentMethodState
    val shareUtils = viewModel.billingShareUtils
    val context = shareUtils.context

    val subject = context.getString(R.string.eos_mob_billing__email_subject) + " " +
        DateFormatter.format(invoiceTextPlaceholder.startDate, context) + " - " +
        DateFormatter.format(invoiceTextPlaceholder.endDate, context)
    var itemsString = ""
    invoiceTextPlaceholder.tickets.forEach {
        itemsString += "1x "
        itemsString += "${it.name}  -  ${PriceFormatter.format(it.price, PriceStyle.NORMAL)}"
        itemsString += "\n"
    }
    // Two tickets give two "1x name  -  price" lines, a blank line, then the Total line.
    val text = "$itemsString\nTotal: ${PriceFormatter.format(invoiceTextPlaceholder.optimizedPrice, PriceStyle.NORMAL)}"

    val intent = Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
        .setType("message/rfc822")
    val send = UiEvent.LaunchIntent(intent)
    val i = shareEvent
    // Setting value hands the launch request to whoever observes paymentMethodState. Nothing is
    // sent from here.
    i.value = ConsumableEvent(send)
}
