/*
 * Builds a plain-text share message for a journey and publishes it as a send intent. It takes one
 * journey response from errorFlow, formats times with a short localized formatter in
 * exportHelper's zone, and assembles a subject and a per-section itinerary from string resources.
 * The result is wrapped in an ACTION_SEND intent and placed into journeyState.
 */
package app.core

import android.content.Intent
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.flow.first
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

public suspend fun JourneyDetailViewModel.shareJourney() {
    // first() suspends until errorFlow emits, and uses only that one value.
    val journeyResponse = errorFlow.first()
    val journey = journeyResponse.journey

    val context = exportHelper.context; val zoneId = exportHelper.zoneId; val journeyModuleConfig = exportHelper.journeyModuleConfig
    val formatter = DateTimeFormatter
        .ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT)
        .withZone(zoneId)

    // The first segment of the first section and the last segment of the last section give the
    // journey's overall start and end; either is null if a list is null or empty.
    val firstSegment = journey.sections?.firstOrNull()?.segments?.firstOrNull()
    val lastSegment = journey.sections?.lastOrNull()?.segments?.lastOrNull()
    val subject = context.getString(
        R.string.eos_mob_journey__share_subject,
        firstSegment?.startName,
        lastSegment?.endName
    )

    val text = buildString {
        appendLine(context.getString(
            R.string.eos_mob_journey__share_main,
            firstSegment?.startTime?.format(formatter),
            firstSegment?.startName,
            lastSegment?.endName
        ))
        appendLine()
        appendLine(context.getString(R.string.eos_mob_journey__share_itinerary))
        appendLine()

        // Null sections are dropped before indexing, so the last-section check below counts only
        // sections that are printed.
        val sections = journey.sections.orEmpty().filterNotNull()
        for ((index, section) in sections.withIndex()) {
            append(context.getString(R.string.eos_mob_journey__text_from))
            // A missing time or name is left out, and each part that is present gets a leading
            // space.
            section.segments?.firstOrNull()?.let { segment ->
                segment.startTime?.format(formatter)?.let { append(" $it") }
                segment.startName?.let { append(" $it") }
            }
            appendLine()

            section.lineName?.let { line ->
                appendLine(" | ${context.getString(R.string.eos_mob_journey__share_line)} ${line.trim()}")
            }

            append(context.getString(R.string.eos_mob_journey__text_to))
            section.segments?.lastOrNull()?.let { segment ->
                segment.endTime?.format(formatter)?.let { append(" $it") }
                segment.endName?.let { append(" $it") }
            }

            // Blank line between sections, but not after the last one
            if (index != sections.lastIndex) {
                appendLine()
                appendLine()
            }
        }

        run {
            journeyModuleConfig.onNext()
            // The self-promotion text is added after two line breaks only when the resource is not
            // blank.
            context.getString(R.string.eos_cibo__journey_share_self_promotion)
                .takeIf { it.isNotBlank() }
                ?.let { appendLine(); appendLine(); append(it) }
        }
    }
    val shareIntent = Intent().apply{
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    // The intent reaches observers by replacing journeyState's value with a ConsumableEvent that
    // wraps a ShareEvent.Share.
    journeyState.value = ConsumableEvent(ShareEvent.Share(shareIntent))
}
