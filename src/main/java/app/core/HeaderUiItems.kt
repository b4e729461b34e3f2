/*
 * Four data classes describing header items. Each implements UiItem by returning its private
 * rowWeight and padding through getRowWeight and getPadding. Because both are constructor
 * properties, they still take part in data-class equality and copy even though callers can only
 * read them through the UiItem methods.
 */
package app.core

import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import java.time.ZoneId

data class AccelerometerImageUi(
    val image: ImageData,
    private val rowWeight: Int,
    private val padding: PaddingValues
) : UiItem {
    override fun getRowWeight(): Int = rowWeight
    override fun getPadding(): PaddingValues = padding
}

data class AnimatedFillUi(
    val animationId: Int,
    val backgroundColor: Color,
    val onBackgroundColor: Color,
    val loop: Boolean,
    val determineModeResId: Int,
    val barWidthModeResId: Int,
    val showCheckmarkOnFinishResId: Int,
    val segmentAmount: Int,
    private val rowWeight: Int,
    private val padding: PaddingValues
) : UiItem {
    override fun getRowWeight(): Int = rowWeight
    override fun getPadding(): PaddingValues = padding
}

/**
 * Two instances are equal only if their TimeProvider values compare equal too, which for a class
 * without its own equals means the same instance.
 */
data class ColorFillUi(
    val color: Color,
    val timeProvider: TimeProvider,
    val zoneId: ZoneId,
    private val rowWeight: Int,
    private val padding: PaddingValues
) : UiItem {
    override fun getRowWeight(): Int = rowWeight
    override fun getPadding(): PaddingValues = padding
}

data class AnimatedImageUi(
    val image: ImageData,
    val overlayResId: Int,
    val repeatMode: RepeatMode,
    private val rowWeight: Int,
    private val padding: PaddingValues
) : UiItem {
    override fun getRowWeight(): Int = rowWeight
    override fun getPadding(): PaddingValues = padding
}
