package de.rendavia.mticket.buyticket.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider for a recycler view that adds space below each item.
 *
 * @param verticalSpaceHeight the desired height of the space below each of the list's items.
 */
class PaymentListDivider(private val verticalSpaceHeight: Int) : RecyclerView.ItemDecoration() {
    /**
     * The base call resets the rect, so every item, including the last, ends up with only a bottom
     * gap.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = verticalSpaceHeight
    }

}
