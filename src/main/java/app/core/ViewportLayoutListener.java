/*
 * On each global layout pass, measures the slider's container and thumb until both widths are
 * positive. Then it derives the slider's start and end offsets and applies the start offset as the
 * content's horizontal margins.
 */
package app.core;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ViewportLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final SliderView owner;

   public ViewportLayoutListener(SliderView owner) {
      this.owner = owner;
   }

   @Override
   public final void onGlobalLayout() {
      SliderView owner = this.owner;
      // Once both stored widths are positive, later passes do nothing.
      if (owner.thumbWidth <= 0 || owner.containerWidth <= 0) {
         owner.containerWidth = owner.container.getWidth();
         int thumbWidth = owner.thumb.getWidth();
         owner.thumbWidth = thumbWidth;
         if (thumbWidth > 0) {
            int containerWidth = owner.containerWidth;
            if (containerWidth > 0) {
               // Example: a thumb of 80 and a container of 400 give startOffset -30 and endOffset
               // 380.
               owner.startOffset = -thumbWidth + 50;
               owner.endOffset = containerWidth + thumbWidth - 100;
               ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) owner.content.getLayoutParams();
               int margin = owner.startOffset;
               // Both the left and right margins take startOffset; endOffset is only stored here.
               layoutParams.setMargins(margin, 0, margin, 0);
               owner.content.invalidate();
            }
         }
      }
   }
}
