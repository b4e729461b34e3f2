/*
 * Lets Java Compose code reach Compose APIs through plain types, as top-level functions gathered
 * in the ComposeInterop class named here. Colors travel as the Long reinterpretation of Color's
 * ULong bits and are rebuilt with Color(bits.toULong()), so a round trip keeps the exact color. Dp
 * values travel as Float and are wrapped with .dp, text units travel as a tagged Long, and text
 * overflow travels as an Int. The functions keep no state, and the @Composable ones must run
 * inside a composition because they read composition locals or emit UI.
 */
@file:JvmName("ComposeInterop")

package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Java cannot name these mangled Compose members (Updater.set-impl, CornerSize-0680j_4, the Dp
// overloads of size/width/height/padding/spacedBy, ButtonDefaults' Dp sizes, Animatable(Dp), background(Color), clickable, Icon, Text); the Java Compose code calls them through here.

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    // Updater.set applies block to the node only when the node is being inserted or when value
    // differs from the one remembered at this call site, so passing an unchanged value causes no
    // update.
    Updater<T>(composer).set(value, block)
}

@Composable
fun icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    // Color(tint.toULong()) undoes the toLong of the default, so a Java caller that passes no tint
    // gets the ambient content color exactly as Icon would pick it.
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}

@Composable
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = Color.Unspecified.value.toLong(),
    style: TextStyle = LocalTextStyle.current,
) {
    // With Color.Unspecified as the default, Text falls back to the style's color and then to the
    // ambient one.
    Text(text, modifier, Color(color.toULong()), style = style)
}

/**
 * The Dp helpers take bare dp numbers; arrangementSpacedBy(8f), for example, is
 * Arrangement.spacedBy(8.dp).
 */
fun arrangementSpacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/**
 * Returns the dp number without its unit, so passing it back to modifierWidth reproduces
 * ButtonDefaults.MinWidth.
 */
fun buttonMinWidth(): Float = ButtonDefaults.MinWidth.value

fun buttonMinHeight(): Float = ButtonDefaults.MinHeight.value

fun dpAnimatable(value: Float): Animatable<Dp, AnimationVector1D> = Animatable(value.dp, Dp.VectorConverter)

fun dpCornerSize(radius: Float): CornerSize = CornerSize(radius.dp)

fun modifierSize(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun modifierWidth(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun modifierHeight(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun modifierDefaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
    modifier.defaultMinSize(minWidth.dp, minHeight.dp)

fun modifierPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/**
 * For example, modifierPadding(m, 16f, 8f) pads 16.dp on the left and right and 8.dp on the top
 * and bottom.
 */
fun modifierPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

fun modifierPadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

fun modifierBackground(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

fun modifierClickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled = enabled, onClick = onClick)

fun modifierClickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource, indication, enabled = enabled, onClick = onClick)

@Composable
fun colorSchemeOnSurface(): Long = MaterialTheme.colorScheme.onSurface.value.toLong()

fun colorToArgb(color: Long): Int = Color(color.toULong()).toArgb()

@Composable
fun localContentColor(): Long = LocalContentColor.current.value.toLong()

fun textStyleColor(style: TextStyle): Long = style.color.value.toLong()

/**
 * The cast is non-nullable, so anything that is not a Color, null included, throws
 * ClassCastException.
 */
fun colorBits(color: Any?): Long = (color as Color).value.toLong()

/**
 * The type tag sits in bits 32 to 39 and the Float's raw bits in the low 32. For example,
 * 0x1_4160_0000 carries the sp tag and the bits of 14.0f, giving 14.sp; a zero tag, or any other
 * tag, gives Unspecified.
 */
private fun textUnit(bits: Long): TextUnit = when (bits and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(bits.toInt()).sp
    0x200000000L -> Float.fromBits(bits.toInt()).em
    else -> TextUnit.Unspecified
}

/**
 * A null fontWeight or fontStyle leaves that attribute unset, while a non-null weight is wrapped
 * as it is, so 700 becomes FontWeight(700), which rejects weights outside 1 to 1000. A null
 * textAlign becomes TextAlign.Unspecified, and a value that is not a TextAlign throws on the cast.
 */
fun textStyle(
    color: Long,
    fontSize: Long,
    fontWeight: Int?,
    fontStyle: Int?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    background: Long,
    textDecoration: TextDecoration?,
    textAlign: Any?,
    lineHeight: Long,
): TextStyle = TextStyle(
    color = Color(color.toULong()),
    fontSize = textUnit(fontSize),
    fontWeight = fontWeight?.let { FontWeight(it) },
    fontStyle = fontStyle?.let { FontStyle(it) },
    fontFamily = fontFamily,
    letterSpacing = textUnit(letterSpacing),
    background = Color(background.toULong()),
    textDecoration = textDecoration,
    textAlign = textAlign as TextAlign? ?: TextAlign.Unspecified,
    lineHeight = textUnit(lineHeight),
)

@Composable
fun basicText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int = 1,
) {
    // Only 2 and 3 select Ellipsis and Visible; every other value, 0 and 1 included, clips. With 2
    // and maxLines 1, for example, a long line ends in an ellipsis.
    val textOverflow = when (overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
    BasicText(text, modifier, style, onTextLayout, textOverflow, softWrap, maxLines, minLines)
}

/**
 * The width's raw bits fill the high 32 bits and the height's the low 32; the mask stops a
 * sign-extended height from overwriting the width half. A 100f by 50f area, for example, packs to
 * 0x42C8000042480000.
 */
fun drawScopeSize(scope: DrawScope): Long =
    (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

fun drawPath(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle) {
    scope.drawPath(path, Color(color.toULong()), alpha, style)
}

/**
 * Reads the top status bar inset in pixels and converts it with the current density, returning the
 * dp number; 63 px at density 2.625, for example, gives 24f.
 */
@Composable
fun statusBarHeight(): Float = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp().value }

@Composable
fun filledButton(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    // The content is wrapped in a lambda because Button's slot has a RowScope receiver that the
    // passed content does not take.
    Button(onClick = onClick, modifier = modifier) { content() }
}
