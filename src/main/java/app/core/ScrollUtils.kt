/*
 * Smoothly scrolls a NestedScrollView so a descendant's top edge reaches its top, mapping the
 * descendant's bounds into scroll-view coordinates first.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView

object ScrollUtils {
    @JvmStatic
    fun scrollToView(scrollView: NestedScrollView, view: View) {
        val bounds = Rect()
        view.getDrawingRect(bounds)
        scrollView.offsetDescendantRectToMyCoords(view, bounds)
        scrollView.smoothScrollTo(0, bounds.top)
    }
}
