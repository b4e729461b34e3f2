/*
 * Kotlin wrappers that let Java composables use Material 3 components and theme colors, exposed
 * under the class name SubscriptionListInterop. Colors cross the boundary as Long: a Color's
 * packed 64-bit value goes out via toLong, and comes back via toULong and Color(...). The
 * conversion keeps all 64 bits, so a color survives the round trip unchanged. Widths and
 * thicknesses arrive as plain Float and become dp here.
 */
@file:JvmName("SubscriptionListInterop")

package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Java cannot name the mangled Compose members used by the subscription list and its cards
// (CircularProgressIndicator, ColorScheme colors, Scaffold, Text with textAlign, Card, BorderStroke,
// HorizontalDivider); they call them through here.

@Composable
fun circularProgressIndicator(modifier: Modifier) {
    CircularProgressIndicator(modifier)
}

/**
 * The theme's primary color as packed bits in a signed Long. Passing it to textCentered or card
 * restores the same color.
 */
@Composable
fun colorSchemePrimary(): Long = MaterialTheme.colorScheme.primary.value.toLong()

@Composable
fun colorSchemeOnTertiaryContainer(): Long = MaterialTheme.colorScheme.onTertiaryContainer.value.toLong()

@Composable
fun colorSchemeSurfaceVariant(): Long = MaterialTheme.colorScheme.surfaceVariant.value.toLong()

@Composable
fun scaffold(content: @Composable (PaddingValues) -> Unit) {
    // Only the content slot is set, so every other Scaffold parameter keeps its default. The
    // content receives the scaffold's inner padding.
    Scaffold(content = content)
}

@Composable
fun textCentered(text: String, modifier: Modifier, color: Long, style: TextStyle) {
    // Alignment is fixed to centered; the passed style supplies everything else.
    Text(text, modifier, Color(color.toULong()), textAlign = TextAlign.Center, style = style)
}

/**
 * Not composable, so it can be built outside composition. A width of 1f gives a 1.dp stroke.
 */
fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

@Composable
fun card(modifier: Modifier, shape: Shape, containerColor: Long, border: BorderStroke?, content: @Composable ColumnScope.() -> Unit) {
    // Only the container color is overridden; CardDefaults supplies the other card colors. A null
    // border draws none.
    Card(modifier, shape, CardDefaults.cardColors(containerColor = Color(containerColor.toULong())), border = border, content = content)
}

@Composable
fun horizontalDivider(modifier: Modifier, thickness: Float, color: Long) {
    // A thickness of 0.5f becomes a 0.5.dp line.
    HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))
}
