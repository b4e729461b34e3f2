package app.core;

import android.content.DialogInterface;

/**
 * Choice of the favourite point dialog: the favourite becomes the home point; an earlier home
 * point loses the flag. The target refreshes (result code 2).
 */
public final class TakeMeHomeChoice extends AlertDialogFactory.ChoiceItem {
    public final FavoritePointDialog owner;
    public final SavedPlace favorite;

    public TakeMeHomeChoice(FavoritePointDialog owner, CharSequence title, SavedPlace favorite) {
        super(title);
        this.owner = owner;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FavoritePointDao dao = FavoritePointDao.getInstance();
        SavedPlace oldHome = dao.findHomePoint();
        if (oldHome != null) {
            oldHome.setHome(false);
            dao.save(oldHome, false);
        }
        this.favorite.setFavorite(true);
        this.favorite.setHome(true);
        dao.save(this.favorite, true);
        this.owner.resultCode = 2;
        this.owner.resultIntent = null;
        this.owner.hasResult = true;
    }
}
