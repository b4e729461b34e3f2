/*
 * Opens the feedback web page for a billing detail. It waits for the first shared detail, records
 * the click, then publishes a web destination whose URL carries the traveller uid and the billing
 * start date.
 */
package app.core

import android.net.Uri
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.first
import java.time.ZoneId

class BillingFeedbackCoroutine(private val viewModel: BillingDetailViewModel)  {


    suspend fun run()  {
        val d = viewModel.sharedDetailFlow.first()
        val billingShareUtils = viewModel.billingShareUtils
        billingShareUtils.tracker.trackFeedbackClick()
        val builder = Uri.parse(billingShareUtils.context.getString(R.string.eos_cibo__feedback_url))
            .buildUpon().appendQueryParameter("travellerUid", d.travellerUid)
        // The date is sent as midnight UTC in epoch millis, so 1970-01-02 gives 86400000.
        builder.appendQueryParameter(
            "billingStartDate",
            d.billingStartDate.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli().toString()
        )
        val uri = builder.build()
        viewModel.paymentMethodState.value = ConsumableEvent(Destination.Web(uri))
    }
}
