/*
 * Draws a resource image that slides horizontally inside its box on an endless animation.
 * LogoAnimation bundles the source, the easing, the repeat mode and the length of one pass, and
 * AnimatedLogoImage turns them into an infinite transition whose fraction, running from 0 to 1,
 * scales the image's offset across the box's free width.
 */
package app.core

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

sealed class ImageSource {
    data class Resource(val resId: Int) : ImageSource()
}

enum class LogoEasing(val easing: Easing) {
    LINEAR(LinearEasing),
    FAST_OUT_SLOW_IN(FastOutSlowInEasing),
}

/**
 * Restart snaps the fraction back to 0 after each pass, while Reverse runs it back from 1 to 0, so
 * the image slides back instead of jumping.
 */
enum class AnimationRepeatMode(val repeatMode: RepeatMode) {
    Restart(RepeatMode.Restart),
    Reverse(RepeatMode.Reverse),
}

/**
 * durationMillis is the length of one pass between 0 and 1, and it is 2000 ms unless set.
 */
data class LogoAnimation(
    val source: ImageSource,
    val easing: LogoEasing,
    val repeatMode: AnimationRepeatMode,
    val durationMillis: Int = 2000,
)

// Moves the logo from the start to the end of the available width and back, so a live screen
// differs from a still copy.
@Composable
fun AnimatedLogoImage(animation: LogoAnimation, modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition(label = "Logo animation")
    val fraction by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(animation.durationMillis, easing = animation.easing.easing),
            repeatMode = animation.repeatMode.repeatMode
        ),
        label = "Logo position"
    )
    /**
     * With fraction f the offset is (maxWidth - maxHeight) * f. In a 300 dp by 100 dp box, f = 0.5
     * puts the image's left edge at 100 dp and f = 1 puts it at 200 dp. There an image that is as
     * wide as it is high, scaled to fill the height, meets the right edge.
     */
    BoxWithConstraints(modifier = modifier) {
        val source = animation.source
        if (source is ImageSource.Resource) {
            Image(
                painter = painterResource(source.resId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .offset(x = (maxWidth - maxHeight) * fraction),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
