/*
 * Passes a ProductSummary to one of two fragments, and kind, fixed at construction, chooses which.
 * Kind 0 treats target as an ExternalProductFragment and shows its save dialog. Any other kind
 * treats it as a ProductFragment, launches a favourite update and may then show a saved dialog.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchCallback implements FieldHandler2.Listener {
    public final int kind;
    public final BaseFragment3 target;

    public DispatchCallback(BaseFragment3 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSummary(ProductSummary product) {
        switch (this.kind) {
            case 0: {
                // target must match kind; a mismatch fails this cast with a ClassCastException.
                ExternalProductFragment fragment = (ExternalProductFragment) this.target;
                String guid = fragment.product.getTicketName();
                fragment.notifier.showSaveDialog(fragment, product, fragment.product.getProvider(), fragment.pendingCart, guid).show();
                break;
            }
            default: {
                String str = ProductFragment.FAVOURITE_ID_KEY;
                ProductFragment productFragment = (ProductFragment) this.target;
                Intrinsics.checkNotNullParameter(productFragment, "this$0");
                eos.ProductViewModel viewModel = productFragment.getViewModel();
                Product request = productFragment.createProductRequest(true);
                // launch returns without waiting for updateFavorite, so the favourite state read
                // below is whatever the view model holds at this moment.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UpdateFavoriteJobKt.updateFavorite(viewModel, product, request, continuation));
                // The saved dialog appears only when the arguments contain FAVOURITE_ID_KEY and
                // the favourite state has a value.
                if (productFragment.requireArguments().containsKey(str)) {
                    BaseFavorite baseFavorite = productFragment.getViewModel().getFavoriteState().getValue();
                    if (baseFavorite != null) {
                        FavoriteSaveDialog favoriteSaveDialog = productFragment.getFavoriteManager();
                        Intrinsics.checkNotNull(favoriteSaveDialog);
                        favoriteSaveDialog.showSavedDialog(baseFavorite.getFavoriteName()).show();
                        break;
                    }
                }
                break;
            }
        }
    }
}
