/*
 * Kotlin wrappers that let Java build Compose button parts from plain types. Colours pass as Long
 * and widths as Float dp values, and each wrapper converts them before calling Compose. Each Long
 * colour is read as packed Color bits, so it must come from a Color value, not from an ARGB
 * integer.
 */
@file:JvmName("ButtonsInterop")

package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Java cannot name the mangled Compose members the buttons use (ButtonDefaults colors and border
// width, CircularProgressIndicator with a Dp stroke, SolidColor, BorderStroke, drawRect); ButtonsKt
// calls them through here.

@Composable
fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
    ButtonDefaults.buttonColors(
        Color(containerColor.toULong()),
        Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()),
        Color(disabledContentColor.toULong()),
    )

/**
 * Only the content colours are set, so the container colours keep the outlined defaults.
 */
@Composable
fun outlinedButtonColors(contentColor: Long, disabledContentColor: Long): ButtonColors =
    ButtonDefaults.outlinedButtonColors(
        contentColor = Color(contentColor.toULong()),
        disabledContentColor = Color(disabledContentColor.toULong()),
    )

/**
 * Reads the enabled outlined border's width in dp as a plain Float.
 */
@Composable
fun outlinedButtonBorderWidth(): Float = ButtonDefaults.outlinedButtonBorder(true).width.value

/**
 * Returns the packed Color bits as a Long, the form every Long colour parameter here expects.
 */
@Composable
fun colorSchemeOutline(): Long = MaterialTheme.colorScheme.outline.value.toLong()

fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/**
 * The width is taken in dp, not pixels.
 */
fun borderStroke(width: Float, brush: Brush): BorderStroke = BorderStroke(width.dp, brush)

@Composable
fun circularProgressIndicator(modifier: Modifier, strokeWidth: Float) {
    // The stroke width is taken in dp.
    CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp)
}

/**
 * Fills the whole draw scope with the colour, since no offset or size is given.
 */
fun drawRect(scope: DrawScope, color: Long) {
    scope.drawRect(Color(color.toULong()))
}
