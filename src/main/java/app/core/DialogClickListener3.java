/*
 * Dialog button listener for ProductFragment whose behaviour is fixed by the index given at
 * construction. Index 0 stores false under SHOW_VALIDITY_HINT and sets "closedValidityHint" to
 * true in the view model's saved state. Every other index resets the quick-checkout container and
 * clears the loading state of the continue and unregistered buttons.
 */
package app.core;

import android.content.DialogInterface;

import de.rendavia.mticket.view.container.QuickCheckOutContainer;

import eos.ProductViewModel;
import eos.uptrade.ui_components.EosUiButton;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
   public final int index;
   public final ProductFragment productFragment;

   public DialogClickListener3(ProductFragment productFragment, int index) {
      this.index = index;
      this.productFragment = productFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int index = this.index;
      ProductFragment fragment = this.productFragment;
      // Any index other than 0, including negative values, takes the reset path.
      switch(index) {
      case 0: {
         String favouriteIdKey = ProductFragment.FAVOURITE_ID_KEY;
         SharedPrefsWrapper sharedPrefsWrapper = fragment.getViewModel().getSharedPrefsWrapper();
         // An unset property throws an uninitialized-property exception that names the field,
         // instead of failing later on a plain null dereference.
         if (sharedPrefsWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefsWrapper");
            throw null;
         }

         sharedPrefsWrapper.putBoolean2(PreferenceKey.SHOW_VALIDITY_HINT, false);
         ProductViewModel viewModel = fragment.getViewModel();
         viewModel.getSavedStateHandle().set("closedValidityHint", Boolean.TRUE);
         break;
      }
      default: {
         String favouriteIdKey = ProductFragment.FAVOURITE_ID_KEY;
         // A fragment with no context is not attached to its host, so the click is only logged and
         // no view is touched.
         if (fragment.getContext() == null) {
            Logger2.log("ProductFragment", "showSimilarPurchaseConfirmedDialog: result from leaked state");
            break;
         }

         QuickCheckOutContainer container = fragment.quickCheckoutContainer;
         if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quickCheckoutContainer");
            throw null;
         }

         container.reset();
         EosUiButton btnProceed = fragment.continueButton;
         if (btnProceed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueButton");
            throw null;
         }

         btnProceed.setLoading(false);
         EosUiButton btnUnregistered = fragment.unregisteredButton;
         if (btnUnregistered == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unregisteredButton");
            throw null;
         }

         btnUnregistered.setLoading(false);
      }
      }

   }
}
