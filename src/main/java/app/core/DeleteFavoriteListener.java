/*
 * Turns a favorite's list choice into a second dialog that asks the user to confirm deleting that
 * favorite. Choosing the item does not delete anything itself; it builds the confirmation, and the
 * handler attached to its neutral button carries the fragment and the favorite further.
 */
package app.core;

import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

class DeleteFavoriteListener extends AlertDialogFactory.ChoiceItem {
    public final BaseFavorite product;
    public final FavoriteListFragment fragment;

    public DeleteFavoriteListener(FavoriteListFragment favoriteListFragment, CharSequence charSequence, BaseFavorite baseFavorite, int flags) {
        super(charSequence);
        this.fragment = favoriteListFragment;
        this.product = baseFavorite;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultFlags = FavoriteListFragment.DEFAULT_FLAGS;
        FavoriteListFragment favoriteListFragment = this.fragment;
        String message = String.format(favoriteListFragment.requireContext().getResources().getString(R.string.eos_ms_fav_prod_delete_confirm), this.product.getFavoriteName());
        EosAlertDialogBuilder dialogBuilder = DialogBuilderFactory.create(favoriteListFragment.requireActivity(), message);
        dialogBuilder.setNeutralButtonText(favoriteListFragment.getString(R.string.eos_ms_dialog_set), new DialogClickListener4(1, favoriteListFragment, this.product));
        dialogBuilder.setPositiveButtonText(favoriteListFragment.getString(R.string.eos_ms_dialog_cancel), null);
        dialogBuilder.show();
    }
}
