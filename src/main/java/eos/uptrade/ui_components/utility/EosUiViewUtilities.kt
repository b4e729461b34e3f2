/*
 * Resolves theme color attributes into colors or color state lists, applies them as image tints,
 * and sets equal dp margins on a view. getColorStateListFromAttr holds the lookup used by the
 * Context extension of the same name, which setImageTintForAttr calls.
 */
package eos.uptrade.ui_components.utility

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat

internal object EosUiViewUtilities
{
    @JvmStatic
    internal fun setImageTintForAttr(context: Context, @AttrRes imageTintAttrRes: Int, imageView: ImageView): Boolean
    {
        val colorStateList = context.getColorStateListFromAttr(imageTintAttrRes)
        if (colorStateList != null)
        {
            imageView.imageTintList = colorStateList
            return true
        }
        return false
    }

    @JvmStatic
    fun getColorFromAttr(context: Context, @AttrRes colorAttrRes: Int): Int
    {
        val typedValue = TypedValue()
        // Falls back to white when the theme lacks the attribute; defaultColor of a single-color
        // list is that color itself.
        return if (context.theme.resolveAttribute(colorAttrRes, typedValue, true))
        {
            ColorStateList.valueOf(typedValue.data).defaultColor
        }
        else
        {
            Color.WHITE
        }
    }

    @JvmStatic
    fun getColorStateListFromAttr(context: Context, @AttrRes colorAttrRes: Int): ColorStateList?
    {
        var colorStateList: ColorStateList? = null
        val typedValue = TypedValue()
        val resolved = context.theme.resolveAttribute(colorAttrRes, typedValue, true)
        // A resolved attribute of type TYPE_NULL holds no value, so it also yields null.
        if (resolved && typedValue.type != TypedValue.TYPE_NULL)
        {
            if (isColorTypeCompat(typedValue))
            {
                colorStateList = ColorStateList.valueOf(typedValue.data)
            } else if (typedValue.resourceId != 0)
            {
                colorStateList = ContextCompat.getColorStateList(context, typedValue.resourceId)
            }
        }
        return colorStateList
    }

    @JvmStatic
    internal fun setLayoutMarginForView(@Dimension(unit = Dimension.DP) margin: Int, view: ViewGroup)
    {
        val marginPx = dpToPx(margin, view.context)
        // The cast throws unless the view's layout params are MarginLayoutParams, so its parent
        // must supply them.
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(marginPx, marginPx, marginPx, marginPx)
        view.layoutParams = lp
    }

}
