package app.core;

import android.content.DialogInterface;

/**
 * Choice of the favourite point dialog: removes the stored favourite and tells the target to
 * refresh (result code 2).
 */
public final class DeleteFavoriteChoice extends AlertDialogFactory.ChoiceItem {
    public final FavoritePointDialog owner;
    public final SavedPlace favorite;

    public DeleteFavoriteChoice(FavoritePointDialog owner, CharSequence title, SavedPlace favorite) {
        super(title);
        this.owner = owner;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FavoritePointDao.getInstance().delete(this.favorite);
        this.owner.resultCode = 2;
        this.owner.resultIntent = null;
        this.owner.hasResult = true;
    }
}
