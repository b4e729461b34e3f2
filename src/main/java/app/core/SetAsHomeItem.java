package app.core;

import android.content.DialogInterface;

/**
 * Choice of the timetable context dialog: the timetable's destination becomes the home point
 * (stored as a favourite with the home flag); an earlier home point loses the flag.
 */
public final class SetAsHomeItem extends AlertDialogFactory.ChoiceItem {
    public final TimetableContextDialog owner;
    public final ContainerNode timetable;

    public SetAsHomeItem(TimetableContextDialog owner, CharSequence title, ContainerNode timetable) {
        super(title);
        this.owner = owner;
        this.timetable = timetable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FavoritePointDao dao = FavoritePointDao.getInstance();
        SavedPlace oldHome = dao.findHomePoint();
        if (oldHome != null) {
            oldHome.setHome(false);
            dao.save(oldHome, false);
        }
        SavedPlace home = new SavedPlace(timetable.getLocation(1));
        home.setFavorite(true);
        home.setHome(true);
        dao.save(home, true);
    }
}
