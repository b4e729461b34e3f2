package app.core;

import java.util.ArrayList;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Long click on a favorite: offers deleting it, in a dialog titled with the favorite's name.
 */
final class FavoriteItemListener implements Function2<BaseFavorite, Integer, Boolean> {
    public final FavoriteListFragment fragment;

    public FavoriteItemListener(FavoriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke(BaseFavorite favorite, Integer index) {
        ArrayList choices = new ArrayList<>();
        choices.add(new DeleteFavoriteListener(fragment, fragment.getText(R.string.eos_ms_dialog_delete), favorite, index));
        AlertDialogFactory.createChoiceDialog(fragment.requireContext(), choices).setTitle(favorite.getFavoriteName()).show();
        return Boolean.TRUE;
    }
}
