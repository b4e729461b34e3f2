/*
 * Maps web-view ticket data into UI items and tracks how long each ticket state lasts.
 * observeTicket runs a WebTicketStateLoop built from this mapper and the ticket, and logs every
 * emitted state with its bounds. createRenderer turns each kind of ShaderFill into its UI item,
 * converting stored color ints to Compose colors and text styles to TextProperties. Helper
 * functions clamp instants and convert them to epoch milliseconds without overflowing.
 * generateBarcodeBase64 renders barcode bytes to a PNG and returns it as Base64 text.
 */
package app.core

import androidx.compose.ui.graphics.Color
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.ZoneId
import java.util.Base64
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.TextFill.TextStyle
import timber.log.Timber

/**
 * timeProvider is internal rather than private, so other code in the module can reach it;
 * createRenderer also passes it, together with zoneId, to ColorFillUi.
 */
class TicketMapper2(
    internal val timeProvider: TimeProvider,
    private val zoneId: ZoneId,
    private val getSecuredTicketUseCase: BarcodeLoader,
    private val entitlementCodeBitmapGenerator: EntitlementCodeBitmapGenerator,
) {

    /**
     * Bitmap generation may suspend. The PNG is written to an in-memory stream, and its bytes go
     * through the basic Base64 encoder, so the string contains no line breaks.
     */
    suspend fun generateBarcodeBase64(barcodeData: ByteArray): String {
        // Empty input fails with IllegalArgumentException before any bitmap is made.
        require(barcodeData.isNotEmpty()) { "Barcode data was empty!" }
        val barcodeBitmap = entitlementCodeBitmapGenerator.generateBitmap(barcodeData)

        val byteArrayBitmapStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        barcodeBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream)
        val barcodeAsPNG =
            Base64.getEncoder().encodeToString(byteArrayBitmapStream.toByteArray())
        return barcodeAsPNG
    }

    // Takes the candidate only if it lies strictly between start and end, otherwise end
    internal fun minInstant(start: Instant, end: Instant, candidate: Instant): Instant =
        if (start < candidate && candidate < end) candidate else end

    // Takes the candidate only if it is after start and not after now, otherwise start
    internal fun clampInstant(now: Instant, start: Instant, candidate: Instant): Instant =
        if (candidate <= now && candidate > start) candidate else start

    internal fun logTicketState(
        currentState: TicketState,
        fromInstant: Instant,
        untilInstant: Instant
    ) {
        Timber.d("In ticket state %s from %s until %s", currentState, fromInstant, untilInstant)
    }

    // Instant.MIN, Instant.MAX and values that overflow are clamped to the Long bounds
    internal fun toEpochMillisSafe(instant: Instant, offsetMillis: Long): Long {
        // Both bounds are handled first because Instant.MIN and Instant.MAX lie far outside the
        // range that toEpochMilli can represent.
        if (instant == Instant.MIN) {
            return Long.MIN_VALUE
        }
        if (instant == Instant.MAX) {
            return Long.MAX_VALUE
        }
        return try {
            // The offset is subtracted before converting; for example, an instant at 10,000 ms
            // with an offset of 2,000 gives 8,000.
            instant.minusMillis(offsetMillis).toEpochMilli()
        } catch (e: RuntimeException) {
            // minusMillis and toEpochMilli report overflow with runtime exceptions. Instants at or
            // before the epoch then become Long.MIN_VALUE, and later ones become Long.MAX_VALUE.
            if (instant <= Instant.EPOCH) Long.MIN_VALUE else Long.MAX_VALUE
        }
    }

    private fun resolveFill(current: FillSelection, next: FillSelection): FillSelection = when (next) {
        FillSelection.Inherit -> current
        FillSelection.Empty -> FillSelection.Empty
        is ShaderFill -> next
    }

    /**
     * Each WebViewTicketWithState is logged before it reaches the collector, with the state's
     * start and end fields read as epoch milliseconds.
     */
    fun observeTicket(ticket: WebViewTicket): Flow<WebViewTicketWithState> = flow(
        WebTicketStateLoop(this, ticket)
    ).onEach { ticketWithState: WebViewTicketWithState ->
        logTicketState(
            ticketWithState.state,
            Instant.ofEpochMilli(ticketWithState.stateInfo.elapsedRealtimeStateStart),
            Instant.ofEpochMilli(ticketWithState.stateInfo.elapsedRealtimeStateEnd)
        )
    }

    /**
     * Pairs a ticket with its current state and the StateInfo holding the start and end of that
     * state.
     */
    data class WebViewTicketWithState(
        val ticket: WebViewTicket,
        val state: TicketState,
        val stateInfo: StateInfo
    )

    /**
     * Picks the UI item by the concrete type of shaderFill. z and modifier pass unchanged to every
     * item. Any type not listed throws NoWhenBranchMatchedException, so a new fill type needs its
     * own branch here.
     */
    fun createRenderer(
        shaderFill: ShaderFill,
        stateInfo: StateInfo,
        z: Int,
        modifier: PaddingValues
    ): UiItem = when (shaderFill) {
        is AccelerometerImageElement -> AccelerometerImageUi(
            shaderFill.image,
            z,
            modifier
        )

        is AnimatedFill -> AnimatedFillUi(
            shaderFill.animationId,
            Color(shaderFill.backgroundColor),
            Color(shaderFill.onBackgroundColor),
            shaderFill.loop,
            shaderFill.determineModeResId,
            shaderFill.barWidthModeResId,
            shaderFill.showCheckmarkOnFinishResId,
            shaderFill.segmentAmount,
            z,
            modifier
        )

        is ColorElement -> ColorUi(
            z,
            Color(shaderFill.color).value.toLong(),
            modifier
        )

        is ColorFill -> ColorFillUi(
            Color(shaderFill.color),
            timeProvider,
            zoneId,
            z,
            modifier
        )

        is GradientBrush -> GradientUi(
            shaderFill.colors.map { Color2(Color(it).value.toLong()) },
            shaderFill.stops,
            z,
            modifier
        )

        is GradientFill -> {
            // Maps the two web-view repeat modes one to one onto Compose RepeatMode values.
            val mode = when (shaderFill.animationMode) {
                GradientFill.WebViewAnimationRepeatMode.REVERSE -> RepeatMode.Reverse
                GradientFill.WebViewAnimationRepeatMode.RESTART -> RepeatMode.Restart
            }
            AnimatedImageUi(
                shaderFill.gradientResId,
                shaderFill.overlayResId,
                mode,
                z,
                modifier
            )
        }

        is ProgressFill -> CounterUi(
            shaderFill.duration.sortedWith(TimestampComparator()),
            when (shaderFill.direction) {
                // The steps arrive sorted by timestamp. Counting up is anchored to the state's
                // start and counting down to its end, so the same steps count in opposite
                // directions from different origins.
                ProgressFill.ProgressDirection.UP -> ElapsedTimeOffset.UpOffset(stateInfo.elapsedRealtimeStateStart)
                ProgressFill.ProgressDirection.DOWN -> ElapsedTimeOffset.DownOffset(stateInfo.elapsedRealtimeStateEnd)
            },
            toTicketModel(shaderFill.textStyle),
            z,
            modifier
        )

        is ResourceFill -> StaticImageUi(
            shaderFill.id,
            z,
            modifier
        )

        is TextFill -> TextUi(
            shaderFill.text.toString(),
            toTicketModel(shaderFill.textStyle),
            z,
            modifier
        )

        else -> throw NoWhenBranchMatchedException()
    }

    private fun asActiveStateOrNull(fill: FillSelection): ShaderFill? = when (fill) {
        FillSelection.Inherit, FillSelection.Empty -> null
        is ShaderFill -> fill
    }

    private fun toTicketModel(textStyle: TextStyle): TextProperties {
        val color = Color(textStyle.color)
        // The numeric size becomes scale-independent pixels, so it follows the user's font scale.
        val textSize = textStyle.size.sp

        // Alignment becomes an integer gravity through the fromWebView mapping below.
        val gravity = textStyle.gravity.fromWebView
        return TextProperties(
            color,
            textSize,
            textStyle.context,
            textStyle.isBold,
            gravity,
            textStyle.lineSpace,
            textStyle.spacingBetweenLines
        )
    }

    /**
     * START, CENTER and END map to 1, 2 and 3, and that integer is passed into TextProperties as
     * the gravity.
     */
    private val TextStyle.Alignment.fromWebView: Int
        get() = when (this) {
            TextStyle.Alignment.START -> 1
            TextStyle.Alignment.END -> 3
            TextStyle.Alignment.CENTER -> 2
        }

    private fun toBarcodeSource(background: SealedTag): PlaceholderMarker = when (background) {
        is GradientBrush -> GradientUi(
            background.colors.map { Color2(Color(it).value.toLong()) },
            background.stops,
            1,
            PaddingValues(0.dp)
        )

        is ColorElement -> ColorUi(
            1,
            Color(background.color).value.toLong(),
            PaddingValues(0.dp)
        )

        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Orders progress steps by ascending timestamp, so CounterUi gets them in time order whatever
     * order the fill listed them in.
     */
    class TimestampComparator : Comparator<ProgressFill.ProgressStep> {
        override fun compare(
            p1: ProgressFill.ProgressStep,
            p2: ProgressFill.ProgressStep
        ): Int {
            // compareValues returns a negative, zero or positive result; equal timestamps keep
            // their relative order because sortedWith is stable.
            return compareValues(p1.timestamp, p2.timestamp)
        }
    }
}
