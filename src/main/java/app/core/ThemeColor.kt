/*
 * Resolves a color resource through ContextCompat for the given context and wraps the ARGB int as
 * a Compose Color.
 */
package app.core

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

object ThemeColor {
    fun fromResource(context: Context, @ColorRes id: Int): Color = Color(ContextCompat.getColor(context, id))
}
