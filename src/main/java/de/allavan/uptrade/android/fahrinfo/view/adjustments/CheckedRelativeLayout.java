/*
 * Makes a RelativeLayout checkable by passing every Checkable call to a single delegate set
 * through setCheckableView. With no delegate it reports unchecked and ignores setChecked and
 * toggle.
 */
package de.allavan.uptrade.android.fahrinfo.view.adjustments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckedRelativeLayout extends RelativeLayout implements Checkable {

   public CheckedRelativeLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public Checkable checkableView = null;

   @Override
   public final boolean isChecked() {
      if (this.checkableView != null)
         return this.checkableView.isChecked();
      else
         return false;
   }

   /**
    * The delegate can be replaced at any time; passing null makes the layout report unchecked.
    */
   public void setCheckableView(Checkable view) {
      this.checkableView = view;
   }

   @Override
   public void setChecked(boolean checked) {
      if (this.checkableView != null)
         this.checkableView.setChecked(checked);
   }

   @Override
   public final void toggle() {
      if (this.checkableView != null)
         this.checkableView.toggle();
   }

}
