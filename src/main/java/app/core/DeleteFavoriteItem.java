/*
 * A dialog choice that asks whether to delete a saved favorite timetable. On click it deletes the
 * favorite and records a result on the owning dialog.
 */
package app.core;

import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class DeleteFavoriteItem extends AlertDialogFactory.ChoiceItem {
    public final TimetableHistoryEntry favorite;
    public final ContainerNode timetable;

    public final TimetableContextDialog owner;

    public DeleteFavoriteItem(
            TimetableContextDialog timetableContextDialog,
            CharSequence title,
            TimetableHistoryEntry favorite,
            ContainerNode timetable) {
        super(title);
        this.owner = timetableContextDialog;
        this.favorite = favorite;
        this.timetable = timetable;
    }

    @Override
    public final CharSequence getDescription() {
        // Fills the question with the titles of the timetable's locations at index 0 and 1, so the
        // timetable is expected to hold both.
        return this.owner.getString(
                R.string.delete_question_favorite_personaltimetable,
                new Object[] {
                        this.timetable.getLocation(0).getTitle(),
                        this.timetable.getLocation(1).getTitle()
                }
        );
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Deletes through the shared DAO first. Then result code 2, a null intent and hasResult
        // together mark the owner as holding a result.
        FavoriteTimetableDao.getInstance().delete(this.favorite);
        this.owner.resultCode = 2;
        this.owner.resultIntent = null;
        this.owner.hasResult = true;
    }
}
