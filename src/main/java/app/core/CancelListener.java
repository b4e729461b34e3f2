/*
 * When the dialog is cancelled, records in the product view model's saved state that the validity
 * hint was closed.
 */
package app.core;

import android.content.DialogInterface;
import eos.ProductViewModel;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ProductFragment fragment;

    public CancelListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        String tag = ProductFragment.TAG;
        ProductFragment fragment = this.fragment;
        ProductViewModel viewModel = fragment.getViewModel();
        Boolean closed = Boolean.TRUE;
        // Writing through SavedStateHandle keeps the flag under "closedValidityHint" with the view
        // model's saved state.
        viewModel.getSavedStateHandle().set("closedValidityHint", closed);
    }
}
