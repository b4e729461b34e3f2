package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import eos.uptrade.ui_components.utility.dpToPx

/**
 * Extracts color from given color attribute.
 * @param context Context of view where the attribute is resolved.
 * @param attrRes Color attribute resource id.
 */
fun resolveColorAttr(context: Context, @AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    // Passing true follows references through to the final value.
    val wasResolved = context.theme.resolveAttribute(attrRes, typedValue, true)

    return when {
        // An unresolved attribute falls back to white.
        wasResolved -> ColorStateList.valueOf(typedValue.data).defaultColor
        else -> Color.WHITE
    }
}

/**
 * Resolve a ColorStateList from a style attribute. Primarily to be used with color style attributes, but will work
 * with any format.
 */
internal fun resolveColorStateListAttr(context: Context, @AttrRes attrRes: Int): ColorStateList? {
    val typedValue = TypedValue()
    val wasResolved = context.theme.resolveAttribute(attrRes, typedValue, true)

    return when {
        !wasResolved -> null
        typedValue.type == TypedValue.TYPE_NULL -> null
        // This range covers the inline color types (ARGB8, RGB8, ARGB4, RGB4), whose color sits
        // directly in data.
        typedValue.type in TypedValue.TYPE_INT_COLOR_ARGB8..TypedValue.TYPE_INT_COLOR_RGB4 -> ColorStateList.valueOf(typedValue.data)
        else -> {
            // Other types, such as a color selector, are loaded by resource id. An id of 0 means
            // no resource, so the result is null.
            val resourceId = typedValue.resourceId
            if (resourceId != 0) ContextCompat.getColorStateList(context, resourceId) else null
        }
    }
}

internal infix fun Int.applyMargins(view: FrameLayout) {
    // The receiver is a dp value, and the same margin is applied to all four sides.
    val margin: Int = dpToPx(this, view.context)
    // The view must already have MarginLayoutParams, or this cast throws.
    val controlParams = view.layoutParams as ViewGroup.MarginLayoutParams
    controlParams.setMargins(
        /* left = */ margin,
        /* top = */ margin,
        /* right = */ margin,
        /* bottom = */ margin
    )
    // Reassigning the params requests a layout so the new margins take effect.
    view.layoutParams = controlParams
}
