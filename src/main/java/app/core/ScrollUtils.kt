package app.core

import android.view.View
import androidx.core.widget.NestedScrollView

fun NestedScrollView.scrollToDescendant(child: View) {
    var top = 0
    var view = child
    // Sums offsets up the parent chain; child must descend from this view.
    while (view != this) {
        top += view.top
        view = view.parent as View
    }
    top -= paddingTop
    smoothScrollBy(0 - scrollX, top - scrollY)
}
