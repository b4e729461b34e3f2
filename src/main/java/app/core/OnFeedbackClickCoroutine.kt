/*
 * Builds a feedback link for the current journey and sends it as a one-shot share event. run
 * suspends until errorFlow emits and then calls onReset on the export helper's journey module
 * config. It reads the feedback URL from resources and adds the device id and, where present, the
 * departure and arrival times in epoch milliseconds as query parameters. The built URI is emitted
 * into journeyState.
 */
package app.core

import android.net.Uri
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.first

internal class OnFeedbackClickCoroutineImpl(
    private val viewModel: JourneyDetailViewModel
) {

    private val feedbackState
        get() = viewModel.journeyState

    suspend fun run() {
        val journeyDetail = viewModel.errorFlow.first()

        val journeyDetailItem = journeyDetail.journey
        val exportHelper = viewModel.exportHelper
        exportHelper.journeyModuleConfig.onReset()
        val uriBuilder = Uri.parse(exportHelper.context.getString(R.string.eos_cibo__feedback_url)).buildUpon()
            .appendQueryParameter("userDeviceId", journeyDetailItem.deviceId)
        // Departure comes from the first segment of the first section; a null at any step leaves
        // the parameter out.
        val departureDate = journeyDetailItem.sections
            ?.firstOrNull()
            ?.segments
            ?.firstOrNull()
            ?.startTime
            ?.toInstant()
            ?.toEpochMilli()
        departureDate?.let {
            uriBuilder.appendQueryParameter("departureTime", it.toString())
        }
        // Arrival uses the last segment of the last section, with the same null handling.
        val arrivalDate = journeyDetailItem.sections
            ?.lastOrNull()
            ?.segments
            ?.lastOrNull()
            ?.endTime
            ?.toInstant()
            ?.toEpochMilli()
        arrivalDate?.let { uriBuilder.appendQueryParameter("arrivalTime", it.toString()) }
        val sharingInfoUri = uriBuilder.build()

        feedbackState.emit(ConsumableEvent(ShareEvent.Feedback(sharingInfoUri)))
    }
}
