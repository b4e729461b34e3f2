/*
 * Linear layout manager, never reversed, whose smooth scrolling to a position uses an
 * ItemSmoothScroller built from the RecyclerView's context instead of the default scroller.
 */
package app.core;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
   @Override
   public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
      ItemSmoothScroller smoothScroller = new ItemSmoothScroller(recyclerView.getContext());
      // The scroller must know its target position before startSmoothScroll runs it.
      smoothScroller.setTargetPosition(position);
      startSmoothScroll(smoothScroller);
   }

   public SmoothScrollLayoutManager(Context context, int orientation) {
      super(context, orientation, false);
   }
}
