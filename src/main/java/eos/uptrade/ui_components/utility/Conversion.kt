/*
 * Converts dp values to whole pixels for a context's display density.
 */
package eos.uptrade.ui_components.utility

import android.content.Context
import android.util.TypedValue

internal fun Number.dp(context: Context) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()

internal fun dpToPx(input: Int, context: Context) : Int
{
    val metrics = context.resources.displayMetrics.densityDpi
    // Scales by densityDpi/160 and truncates toward zero: 10 at 480 dpi gives 30.
    return (input * ((metrics.toFloat()/160))).toInt()
}
