/*
 * Reads theme attributes from a context as a raw color int or a pixel dimension.
 */
package eos.uptrade.ui_components.utility

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.colorFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // The Boolean result of resolveAttribute is ignored, so an unresolved attribute is not
    // signalled to the caller.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

fun Context.dimensionFromAttribute(attr: Int): Float {
    val attrs = intArrayOf(attr)
    val ta = this.obtainStyledAttributes(attrs).run {
        // Index 0 is the single attribute requested; a missing value gives 0.
        val size = getDimensionPixelSize(0, 0)
        recycle()
        size
    }
    return ta.toFloat()
}
