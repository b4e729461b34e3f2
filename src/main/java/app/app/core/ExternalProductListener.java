/*
 * Handles a tap on a favourite in FavoriteListFragment by branching on the favourite's provider.
 * External favourites open an ExternalProductFragment through the activity's fragment navigator.
 * Other favourites are stored on the fragment and then loaded by identifier in the view model's
 * coroutine scope.
 */
package app.core;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalProductListener implements FavoriteClickListener {
    public final FavoriteListFragment fragment;

    public ExternalProductListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFavoriteClicked(BaseFavorite favorite) {
        int stableFlags = FavoriteListFragment.DEFAULT_FLAGS;
        FavoriteListFragment fragment = this.fragment;
        // getClass() throws NullPointerException here if the fragment field is null.
        fragment.getClass();
        if (favorite.getProvider().isExternal()) {
            ExternalProductFragment productFragment = new ExternalProductFragment();
            // The ticket action must be a CartProductAction or the cast throws. It becomes
            // pendingCart, and its params become relationProduct.
            productFragment.relationProduct = (productFragment.pendingCart = (CartProductAction) favorite.getTicketAction()).getParams();
            fragment.mActivity.getFragmentNavigator().showFragment(productFragment, null, true, "ExternalProductFragment");
        } else {
            // The favourite is stored on the fragment before the load is launched, so it is
            // already set when the coroutine, which also receives the fragment, runs.
            fragment.favoriteHost = favorite;
            FavoriteListViewModel viewModel = fragment.viewModel;
            ActionResult identifier = favorite.getProvider();
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            // Launched in viewModelScope, so the load is cancelled when that view model is
            // cleared.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadProductByIdentifierCoroutine(viewModel, identifier, fragment, null));
        }
    }
}
