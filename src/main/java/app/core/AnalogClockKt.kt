/*
 * Draws an analog clock face on a square Canvas: a circle filled with the element's color, twelve
 * tick marks, hour, minute and second hands, and a center dot. The hour, minute and second values
 * live in three int states seeded from the element's time source and zone. While the lifecycle is
 * at least STARTED, ClockTickLoop writes new values into them through ClockTimeUpdater, and each
 * change redraws the canvas. All angles are in degrees from the positive x axis; subtracting 90
 * moves zero to twelve o'clock because screen y grows downward.
 */
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.AnalogClockElement
import kotlinx.coroutines.launch
import kotlin.math.cos
import kotlin.math.sin

/**
 * A Jetpack Compose implementation of an analog clock.
 * Displays a circle with chapter markings and three clock hands.
 * The background color is determined by the specified color.
 * The chapter markings and hands are black on light backgrounds and white on dark ones.
 *
 * @param element Element holding the background color, the time source and the time zone
 * @param modifier The Modifier to apply to the composable.
 */
@Composable
fun AnalogClockComposable(element: AnalogClockElement, modifier: Modifier = Modifier) {
    // The ink color is recomputed only when element.color changes. A luminance above 0.5 gives
    // black ink and anything else gives white, so a white background (1.0) gets black hands and a
    // black one (0.0) gets white.
    val color = remember(element.color) {
        val bg = element.color.luminance()
        mutableStateOf(
            if (bg > 0.5f) {
                Color.Black
            } else {
                Color.White
            }
        )
    }
    // This is read on every recomposition, but remember keeps only the first values, so it seeds
    // the three states once; later values come from the tick loop.
    val currentDateTime = element.timeSource.now().atZone(element.zoneId).toLocalTime()
    val seconds = remember { mutableIntStateOf(currentDateTime.second) }
    val minutes = remember { mutableIntStateOf(currentDateTime.minute) }
    val hours = remember { mutableIntStateOf(currentDateTime.hour) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the effect starts once; repeatOnLifecycle cancels ClockTickLoop when the
    // lifecycle falls below STARTED and relaunches it on the next start.
    LaunchedEffect(Unit) {
        launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ClockTickLoop(element = element, seconds, minutes, hours)
            }
        }
    }
    // At 3:30 this gives 30/60*30 + 3*30 - 90 = 15 degrees, halfway between three and four. Hours
    // 13 to 23 add a full 360 degrees and point the same way.
    val hourAngle = remember {
        derivedStateOf {
            // Angle of the hour hand in degrees, including the minute offset
            minutes.intValue / 60.0 * 30.0 + hours.intValue * 30.0 - 90.0
        }
    }

    // Keeps the canvas square, trying the height constraint first.
    Canvas(modifier = modifier.aspectRatio(1f, matchHeightConstraintsFirst = true)) {
        // Calculate clock dimensions
        val centerX = size.width / 2
        val centerY = size.height / 2
        // Using 0.45 of the shorter side leaves a margin around the face.
        val clockRadius = size.minDimension * 0.45f

        drawCircle(
            color = element.color,
            radius = clockRadius,
            center = center
        )

        // Draw hour markers (12 minor ticks)
        for (i in 1..12) {
            // Tick i sits i*30 degrees clockwise from twelve, so i = 12 gives -90 + 360, pointing
            // straight up.
            val angle = Math.toRadians(i * 30.0 - 90.0)
            val startRadius = clockRadius * 0.75f
            // Ticks span 0.75 to 0.9 of the radius.
            val endRadius = clockRadius - (clockRadius * 0.2f / 2)

            val startX = centerX + cos(angle).toFloat() * startRadius
            val startY = centerY + startRadius * sin(angle).toFloat()
            val endX = centerX + cos(angle).toFloat() * endRadius
            val endY = centerY + endRadius * sin(angle).toFloat()

            drawLine(
                color = color.value,
                start = Offset(startX, startY),
                end = Offset(endX, endY),
                strokeWidth = clockRadius * 0.05f
            )
        }

        drawLine(
            color = color.value,
            start = Offset(centerX, centerY),
            end = Offset(
                x = centerX + cos(Math.toRadians(hourAngle.value)).toFloat() * (clockRadius * 0.5f),
                y = centerY + (clockRadius * 0.5f) * sin(Math.toRadians(hourAngle.value)).toFloat()
            ),
            strokeWidth = clockRadius * 0.06f,
            cap = StrokeCap.Round
        )

        // Seconds move the minute hand in tenths of a degree; 10:20:30 gives 30/60*6 + 20*6 - 90 =
        // 33 degrees.
        val minutesAngle = seconds.intValue / 60.0 * 6.0 + minutes.intValue * 6.0 - 90.0
        drawLine(
            color = color.value,
            start = Offset(centerX, centerY),
            end = Offset(
                x = centerX + cos(Math.toRadians(minutesAngle)).toFloat() * (clockRadius * 0.7f),
                y = centerY + (clockRadius * 0.7f) * sin(Math.toRadians(minutesAngle)).toFloat()
            ),
            strokeWidth = clockRadius * 0.035f,
            cap = StrokeCap.Round
        )

        // Moves 6 degrees per whole second, so the hand jumps rather than sweeps.
        val secondsAngle = seconds.intValue * 6.0 - 90.0
        drawLine(
            color = color.value,
            start = Offset(centerX, centerY),
            end = Offset(
                x = centerX + cos(Math.toRadians(secondsAngle)).toFloat() * (clockRadius * 0.9f),
                y = centerY + (clockRadius * 0.9f) * sin(Math.toRadians(secondsAngle)).toFloat()
            ),
            strokeWidth = clockRadius * 0.02f,
            cap = StrokeCap.Round
        )

        // Drawn last so the dot covers the point where the hands meet.
        drawCircle(
            color = color.value,
            radius = clockRadius * 0.06f,
            center = Offset(centerX, centerY)
        )
    }
}
