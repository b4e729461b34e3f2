/*
 * Immutable bundle of text styling values; as a data class it gets value equality, copy and
 * toString.
 */
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

data class TextProperties(
    val colorValue: Color,
    val sizeValue: TextUnit,
    val italic: Boolean,
    val bold: Boolean,
    val decoration: Int,
    val lineHeight: TextEffects.TextLineHeight,
    val shadow: TextEffects.TextShadow
)
