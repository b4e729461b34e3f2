/*
 * Models a header element's fill as a closed choice between two singleton options and ShaderFill,
 * which the data classes below implement with colour, gradient, resource, text, progress or
 * animation parameters. A `when` over FillSelection is exhaustive with just Inherit, Empty and
 * ShaderFill branches.
 */
package app.core

import kotlin.time.Duration

/** A header element's fill: Inherit keeps the one before, Empty clears it, a ShaderFill sets it. */
sealed interface FillSelection {
    object Inherit : FillSelection
    object Empty : FillSelection
}

/**
 * This interface is not sealed, so a `when` over ShaderFill alone needs an else branch even if it
 * lists every data class below.
 */
interface ShaderFill : FillSelection

data class AnimatedFill(
    val animationId: Int,
    val backgroundColor: Long,
    val onBackgroundColor: Long,
    val loop: Boolean,
    val determineModeResId: Int,
    val barWidthModeResId: Int,
    val showCheckmarkOnFinishResId: Int,
    val segmentAmount: Int
) : ShaderFill

/**
 * As data classes, fills compare by value, so two ColorFill instances with the same color are
 * equal.
 */
data class ColorFill(val color: Long) : ShaderFill

data class GradientBrush(val colors: List<Long>, val stops: GradientOrientation) : ShaderFill, SealedTag {
    enum class GradientOrientation { HORIZONTAL, VERTICAL }
}

data class GradientFill(
    val gradientResId: ImageData,
    val overlayResId: Int,
    val animationMode: WebViewAnimationRepeatMode
) : ShaderFill {
    enum class WebViewAnimationRepeatMode { REVERSE, RESTART }
}

data class ProgressFill(
    val duration: List<ProgressStep>,
    val direction: ProgressDirection,
    val textStyle: TextFill.TextStyle
) : ShaderFill {
    enum class ProgressDirection { UP, DOWN }

    /**
     * The timestamp is a kotlin.time.Duration, so it carries its own unit rather than a raw
     * number.
     */
    data class ProgressStep(val timestamp: Duration, val format: String)
}

data class ResourceFill(val id: ImageData) : ShaderFill

data class TextFill(val text: CharSequence, val textStyle: TextStyle) : ShaderFill {
    data class TextStyle(
        val color: Long,
        val size: Int,
        val gravity: Alignment,
        val context: Boolean,
        val isBold: Boolean,
        val lineSpace: TextEffects.TextLineHeight,
        val spacingBetweenLines: TextEffects.TextShadow
    ) {
        enum class Alignment { START, END, CENTER }
    }
}
