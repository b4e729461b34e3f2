/*
 * Click listener that cancels its BottomSheetDialog, but only while the dialog's j flag is set,
 * the dialog is showing, and the theme's windowCloseOnTouchOutside value allows it.
 */
package app.core;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelListener implements View.OnClickListener {
   public final BottomSheetDialog bottomSheet;

   public BottomSheetCancelListener(BottomSheetDialog bottomSheet) {
      this.bottomSheet = bottomSheet;
   }

   @Override
   public final void onClick(View view) {
      BottomSheetDialog dialog = this.bottomSheet;
      if (dialog.j && dialog.isShowing()) {
         // The theme attribute is read once, defaulting to true when absent, then cached in k,
         // with l marking it as already read.
         if (!dialog.l) {
            TypedArray attributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
            dialog.k = attributes.getBoolean(0, true);
            attributes.recycle();
            dialog.l = true;
         }

         if (dialog.k) {
            dialog.cancel();
         }
      }
   }
}
