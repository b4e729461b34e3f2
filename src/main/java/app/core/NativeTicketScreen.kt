/*
 * Renders a native ticket screen with Jetpack Compose. TicketContent picks a layout from the
 * ticket state's ordinal: either the detail layout inside TicketActionsLayout with the header
 * drawn over it, or the invalid-ticket screen. TicketDetails lays out a vertically scrolling
 * column with logos, validity, the entitlement code, the holder, product and purchase data, an
 * optional logo and an optional bitmap with an inspection number. While the code is not yet
 * available, BarcodeCountdown shows a ring and a seconds label. A coroutine refreshes these from
 * the TimeProvider until the code's instant is reached. All data comes in through parameters; the
 * only local state is the countdown's remaining milliseconds and remembered formatting results.
 */
package app.core

import android.graphics.Bitmap
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.delay
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.ceil
import kotlin.time.Duration

/**
 * Shows the time left until the code becomes available, as a shrinking ring and a rounded-up
 * seconds count. Progress is the remaining milliseconds divided by the total duration, so 15,000
 * ms left of a 30-second duration draws half a ring.
 */
@Composable
fun BarcodeCountdown(
    expiry: Instant,
    duration: Duration,
    timeProvider: TimeProvider,
    modifier: Modifier = Modifier
) {
    // Shared by the refresh loop and the animation: each tween lasts one interval, so the ring
    // moves steadily to the next value just as that value arrives.
    val interval = 500L
    // Seeded from the provider on first composition, so the first frame already shows a value. It
    // is remembered without a key, so a new expiry changes it only through the effect below.
    var remainingTime by remember {
        mutableLongStateOf(timeProvider.now().until(expiry, ChronoUnit.MILLIS))
    }

    // Not clamped here; once the loop has run it keeps remainingTime at zero or above, which gives
    // a progress of 0 at the end.
    val progressRaw = remainingTime.toFloat() / duration.inWholeMilliseconds
    val targetProgress = progressRaw


    val easing = LinearEasing
    // Each time remainingTime changes, animates linearly toward the new progress over 500 ms.
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = tween(
            durationMillis = interval.toInt(),
            easing = easing
        ),
        label = "Countdown progress animation"
    )

    // Refreshes the remaining time in steps aligned to the half-second interval
    LaunchedEffect(expiry) {
        // Ends once the clamped value reaches zero, after which the countdown stops updating; if
        // expiry has already passed when composed, the body never runs. The effect restarts
        // whenever expiry changes.
        while (remainingTime > 0) {
            remainingTime = timeProvider.now().until(expiry, ChronoUnit.MILLIS)
                .coerceAtLeast(0L)
            // Sleeps only until the next multiple of 500 ms left, so updates land on half-second
            // steps. For example, 1,230 ms left waits 230 ms, then about 1,000 ms waits 0, then
            // 999 ms waits 499 ms.
            delay(remainingTime % interval)
        }
    }

    Column(
        modifier = modifier.border(
            width = 2.dp,
            brush = SolidColor(Color(AppTheme.colors.border.toULong())),
            shape = RoundedCornerShape(4.dp)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rounded up so the label reads zero only when time is out: 1,230 ms shows 2, 1,000 ms
        // shows 1 and 0 shows 0.
        val seconds = ceil(remainingTime / 1000.0).toInt()
        CircularProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier.size(100.dp, 100.dp),
            color = Color(AppTheme.colors.primary.toULong()),
            strokeWidth = 8.dp,
            trackColor = Color(AppTheme.colors.track.toULong())
        )
        Spacer(modifier = Modifier.height(30.dp))
        // The count is passed twice: once to pick the plural form and once as the format argument.
        Text(
            text = LocalContext.current.resources.getQuantityString(
                R.plurals.eos_mob_ticket__barcode_countdown_seconds,
                seconds,
                seconds
            ),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = stringResource(R.string.eos_mob_ticket__barcode_countdown_subtitle),
            fontSize = 12.sp,
            fontWeight = FontWeight.ExtraLight
        )
    }

}


@Composable
fun TicketContent(
    ticket: NativeTicket,
    ticketState: TicketState,
    nativeHeaderState: LoadingIndicator.IndicatorStyle,
    entitlementCode: EntitlementCodeBitmap,
    timeProvider: TimeProvider,
    animatedLogoState: AnimatedLogo,
    bitmap: Bitmap?,
    toggleScreenBrightness: () -> Unit,
    close: () -> Unit,
    ticketAction: (action: String) -> Unit
) {
    // The first three states show the ticket, the fourth one the invalid ticket screen
    when (ticketState.ordinal) {
        // The ticket's top-bar actions are handed to the wrapping layout together with the action
        // callback; a ticket with no top bar gets none.
        0, 1, 2 -> TicketActionsLayout(ticket.topBar?.actions.orEmpty(), ticketAction) {
            // The Box stacks its children, so the header drawn after the details sits on top of
            // them. TicketDetails pads its top by the header height so that its first row starts
            // below the header.
            Box(modifier = Modifier.fillMaxSize()) {
                TicketDetails(
                    ticket,
                    entitlementCode,
                    timeProvider,
                    animatedLogoState,
                    bitmap,
                    toggleScreenBrightness
                )
                // Receives the same close callback that the invalid-ticket screen gets.
                TicketHeaderNativeKt.TicketHeaderNativeComposable(nativeHeaderState, close, currentComposer, 0)
            }
        }

        // Any other ordinal renders nothing.
        3 -> InvalidTicketContent(close)

        else -> {}
    }
}

/**
 * The column order is fixed. Optional ticket fields that are null are skipped, and some following
 * items change their top padding to keep the spacing even.
 */
@Composable
fun TicketDetails(
    ticket: NativeTicket,
    entitlementCode: EntitlementCodeBitmap,
    timeProvider: TimeProvider,
    animatedLogoState: AnimatedLogo,
    bitmap: Bitmap?,
    toggleScreenBrightness: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                top = dimensionResource(R.dimen.eos_mob_ticket__ticket_header_height),
                bottom = 16.dp
            )
    ) {
        // Each logo takes at most half the width and is pinned to its own side, so two logos never
        // overlap. A missing logo leaves its half empty.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, top = 12.dp, end = 18.dp)
                .height(40.dp)
        ) {
            ticket.logoLeft?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxWidth(0.5f)
                        .fillMaxHeight()
                        .padding(end = 4.dp),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit
                )
            }
            ticket.logoRight?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxWidth(0.5f)
                        .fillMaxHeight()
                        .padding(start = 4.dp),
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Fit
                )
            }
        }

        // Formats as a two-digit day, month and year, then the hour without a leading zero and the
        // minutes. Remembered once and reused for the purchase time below.
        val formatter = remember { DateTimeFormatter.ofPattern("dd.MM.yy H:mm", Locale.GERMAN) }
        val validityStart = ticket.validityStart
        // Converted in the Europe/Berlin zone, so the shown time does not depend on the device's
        // zone. It is recomputed only when the instant changes.
        val timePart = remember(validityStart) {
            validityStart.atZone(ZoneId.of("Europe/Berlin"))
                .format(formatter)
        }

        Text(
            text = stringResource(
                R.string.eos_mob_ticket__ticket_temporal_validity_time_format, timePart
            ),
            modifier = Modifier.padding(start = 18.dp, top = 12.dp, end = 18.dp),
            fontSize = 14.sp
        )
        ticket.validityShortInfo?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 18.dp, top = 3.dp, end = 18.dp),
                fontSize = 14.sp
            )
        }

        // A square, full-width slot shared by the countdown, the barcode and its empty
        // placeholder, so switching between them keeps the layout height the same.
        val codeModifier = Modifier
            .padding(start = 12.dp, top = 16.dp, end = 12.dp)
            .fillMaxWidth()
            .aspectRatio(1f)
        when (entitlementCode) {
            EntitlementCodeBitmap.Empty -> {}

            is EntitlementCodeBitmap.Countdown -> BarcodeCountdown(
                entitlementCode.availableAt,
                entitlementCode.duration,
                timeProvider,
                codeModifier
            )

            is EntitlementCodeBitmap.Barcode -> {
                val barcode = entitlementCode.bitmap
                if (barcode != null) {
                    // Tapping the code calls toggleScreenBrightness with no ripple; the image is
                    // scaled to fit inside the square.
                    Image(
                        bitmap = barcode.asImageBitmap(),
                        contentDescription = null,
                        modifier = codeModifier.clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = { toggleScreenBrightness() }
                        ),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // Keeps the square space reserved when the barcode has no bitmap.
                    Box(modifier = codeModifier)
                }
                // Shown centered below the code in the UI library's error color, whether or not a
                // bitmap exists.
                entitlementCode.error?.let {
                    Text(
                        text = it.toString(),
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth(),
                        color = ThemeColor.fromResource(
                            context,
                            eos.uptrade.ui_components.R.color.eos_ui_error
                        ),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            else -> {}
        }

        // A null holder still renders an empty text with its padding, which keeps the gap before
        // the next block.
        Text(
            text = ticket.ticketHolder ?: "",
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
            fontSize = 14.sp,
            lineHeight = 23.sp
        )

        val providerName = ticket.providerName
        providerName?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 24.dp, top = 28.dp, end = 24.dp),
                fontSize = 14.sp
            )
        }

        // Sits 3 dp under the provider name when there is one; otherwise it takes the 28 dp gap
        // the provider line would have had.
        Text(
            text = ticket.title,
            modifier = Modifier.padding(
                start = 24.dp,
                top = if (providerName != null) 3.dp else 28.dp,
                end = 24.dp
            ),
            fontSize = 18.sp,
            fontWeight = FontWeight.Black
        )

        Text(
            text = ticket.details.toString(),
            modifier = Modifier.padding(start = 24.dp, top = 3.dp, end = 24.dp),
            fontSize = 13.sp,
            fontWeight = FontWeight.Black,
            lineHeight = 23.sp
        )

        ticket.bandedRowText?.let {
            // Modifier order matters here. The outer 8 dp top padding stays outside the grey band,
            // while the inner padding after fillMaxWidth spaces the text inside the full-width
            // band.
            Text(
                text = it.toString(),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .background(Color(0xFFDADADA))
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 4.dp),
                color = Color.DarkGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Black
            )
        }

        ticket.conditionInfo?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 24.dp, top = 28.dp, end = 24.dp),
                color = Color(AppTheme.colors.accent.toULong()),
                fontSize = 13.sp,
                fontWeight = FontWeight.Black,
                lineHeight = 18.sp
            )
        }

        ticket.ticketId?.let {
            Text(
                text = stringResource(R.string.eos_mob_ticket__ticket_id_format, it),
                modifier = Modifier.padding(start = 24.dp, top = 28.dp, end = 24.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Black
            )
        }

        ticket.priceText?.let {
            Text(
                text = it.toString(),
                modifier = Modifier.padding(start = 24.dp, top = 3.dp, end = 24.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Black
            )
        }

        val timeOfPurchase = ticket.timeOfPurchase
        // A null purchase time yields null, so the purchase line is skipped. It uses the same
        // formatter and zone as the validity start.
        val purchaseTime = remember(timeOfPurchase) {
            timeOfPurchase?.atZone(ZoneId.of("Europe/Berlin"))?.format(formatter)
        }
        purchaseTime?.let {
            Text(
                text = stringResource(R.string.eos_mob_ticket__ticket_purchase_format, it),
                modifier = Modifier.padding(start = 24.dp, top = 3.dp, end = 24.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Black
            )
        }

        // Only the Visible state draws a logo. Animated logos loop linearly in reverse mode;
        // static ones are scaled to the 30 dp height and aligned to the start.
        if (animatedLogoState is AnimatedLogo.Visible) {
            val isAnimated = animatedLogoState.isAnimated
            val resId = animatedLogoState.resId
            if (isAnimated) {
                AnimatedLogoImage(
                    LogoAnimation(
                        ImageSource.Resource(resId),
                        LogoEasing.LINEAR,
                        AnimationRepeatMode.Reverse
                    ),
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                        .height(30.dp)
                )
            } else {
                Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                        .height(30.dp),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.FillHeight
                )
            }
        }

        bitmap?.let {
            // At least 150 dp high, even when the scaled bitmap is shorter.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                    .heightIn(min = 150.dp)
            ) {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // Drawn after the image in the same Box, so the number overlays the bitmap's
                // top-left corner in the inspection's color.
                ticket.inspection?.let { inspection ->

                    Text(
                        text = inspection.number.toString(),
                        modifier = Modifier.padding(8.dp),
                        color = Color(inspection.color),
                        fontSize = 56.sp,
                    )

                }

            }
        }
    }
}
