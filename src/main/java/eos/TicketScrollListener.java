/*
 * While its list is being dragged, stops the list's parent from intercepting touches, so the
 * parent can't take over the gesture.
 */
package eos;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class TicketScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            // Idle and settling hand interception back to the parent.
            parent.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING);
        }
    }
}
