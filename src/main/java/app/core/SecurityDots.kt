/*
 * Draws a row of dots in which one dot at a time is highlighted, stepping forward (or backward
 * when reversed) on a fixed interval and wrapping around. A looping effect updates a remembered
 * index, and the Canvas redraws from that state.
 */
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.max

@Composable
fun SecurityDotsComposable(config: SecurityDotsConfig, modifier: Modifier = Modifier) {
    val maxDot = max(config.activeDotSize, config.inactiveDotSize)

    val canvasSize = remember(config) {
        // Spans first to last centre plus one largest dot: 5 dots, spacing 10, sizes 8 and 6 give
        // 4*10+8 = 48 dp wide.
        val width = (config.dotSpacing * (config.dotCount - 1) + maxDot).dp
        mutableStateOf(DpSize(width, maxDot.dp))
    }

    // Not keyed on config, so the index survives config changes and starts at the last dot when
    // reversed.
    val activeDotIndex = remember {
        mutableStateOf(if (config.reversed) config.dotCount - 1 else 0)
    }

    LaunchedEffect(config) {
        // Let the initial dot show for one interval before moving on
        delay(config.intervalMillis)
        while (true) {
            var nextIndex = if (!config.reversed) activeDotIndex.value + 1 else activeDotIndex.value - 1
            // mod, unlike %, stays non-negative, so stepping back from 0 with 5 dots wraps to 4.
            nextIndex = nextIndex.mod(config.dotCount)
            activeDotIndex.value = nextIndex
            delay(config.intervalMillis)
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier.size(canvasSize.value)
        ) {
            for (index in 0 until config.dotCount) {
                val isActiveDot = index == activeDotIndex.value

                // Adding half the largest dot keeps every circle inside the canvas, whichever size
                // is drawn.
                val offset = Offset(
                    x = index * config.dotSpacing.dp.toPx() + maxDot.dp.toPx() / 2,
                    y = center.y
                )

                drawCircle(
                    color = if (isActiveDot) config.activeColor else config.inactiveColor,
                    radius = if (isActiveDot) config.activeDotSize.dp.toPx() / 2 else config.inactiveDotSize.dp.toPx() / 2,
                    center = offset
                )
            }
        }
    }
}
