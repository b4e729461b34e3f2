package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
   @Override
   public final void y0(RecyclerView recyclerView, int position) {
      ItemSmoothScroller smoothScroller = new ItemSmoothScroller(recyclerView.getContext());
      smoothScroller.a = position;
      z0(smoothScroller);
   }

   public SmoothScrollLayoutManager(int orientation) {
      super(orientation);
   }
}
