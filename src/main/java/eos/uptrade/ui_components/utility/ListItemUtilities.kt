package eos.uptrade.ui_components.utility

import android.view.View

import androidx.core.content.ContextCompat

import eos.uptrade.ui_components.R

/**
 * Updates the border around the ListItem using the parameter.
 */
fun View.updateListItemBorder(hasBorder: Boolean)
{
    //Border offsets
    val verticalPadding = if(hasBorder)
    {
        context.dimensionFromAttribute(R.attr.eosUiDimListItemBorderedExtraPaddingVertical).toInt()
    }
    else
    {
        0
    }
    // Horizontal padding is always set to 0, overwriting any padding the view had.
    setPadding(0, verticalPadding, 0, verticalPadding)

    //Set the border as the view background
    background = if (hasBorder)
    {
        ContextCompat.getDrawable(context, R.drawable.eos_ui_list_item_border)
    }
    else
    {
        // Without a border the whole background is cleared, not only the border drawable.
        null
    }
}
