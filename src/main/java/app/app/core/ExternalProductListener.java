package app.core;

public final class ExternalProductListener implements FavoriteClickListener {
    public final FavoriteListFragment fragment;

    public ExternalProductListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * External favorites open ExternalProductFragment directly. Others are stored as favoriteHost
     * and their product is loaded by identifier in the view model's scope.
     */
    @Override
    public final void onFavoriteClicked(BaseFavorite favorite) {
        int stableFlags = FavoriteListFragment.stableFlags;
        FavoriteListFragment fragment = this.fragment;
        fragment.getClass();
        if (favorite.getProvider().isExternal()) {
            ExternalProductFragment productFragment = new ExternalProductFragment();
            // The ticket action must be a CartProductAction, or this cast throws. It is stored
            // first, then its params.
            productFragment.relationProduct = (productFragment.pendingCart = (CartProductAction) favorite.getTicketAction()).getParams();
            fragment.hostActivity.getNavigator().showFragment(productFragment, null, true, "ExternalProductFragment");
        } else {
            fragment.favoriteHost = favorite;
            FavoriteListViewModel viewModel = fragment.viewModel;
            ProductIdentifier identifier = favorite.getProvider();
            viewModel.getClass();
            vi4.f(identifier, "identifier");
            f52.J(ro2.M(viewModel), null, null, new LoadProductByIdentifierCoroutine(viewModel, identifier, fragment, null), 3);
        }
    }
}
