/*
 * Dialog fragment offering context actions for a timetable. The timetable comes either as a
 * history entry under htimetable or directly under timetable. It builds a choice list with a
 * delete item for history entries and a set-as-home item. The title uses the names of the
 * timetable's locations 0 and 1, and onClick only dismisses the dialog.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;

public class TimetableContextDialog extends HostFragment implements DialogInterface.OnClickListener {
    public static final int FIRST_INDEX = 0;

    public TimetableContextDialog() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        TimetableHistoryEntry timetableHistoryEntry = (TimetableHistoryEntry) getArguments().getParcelable("htimetable");
        ContainerNode containerNode = (ContainerNode) getArguments().getParcelable("timetable");
        // A direct timetable argument wins. The history entry's timetable is used only when none
        // is given, and with neither argument the dialog cannot be built.
        if (containerNode == null) {
            if (timetableHistoryEntry == null) {
                throw new IllegalArgumentException("no timetable is set");
            }
            containerNode = timetableHistoryEntry.getTimetable();
        }
        ArrayList arrayList = new ArrayList();
        // The delete item requires a history entry whose first location does not have type 3.
        if (timetableHistoryEntry != null && timetableHistoryEntry.getTimetable().getLocation(0).getType() != 3) {
            arrayList.add(new DeleteFavoriteItem(this, getString(R.string.delete), timetableHistoryEntry, containerNode));
        }
        // This check uses the history entry's timetable when one exists, even if a separate
        // timetable argument was passed.
        if ((timetableHistoryEntry != null ? timetableHistoryEntry.getTimetable() : containerNode).getLocation(0).getType() != 3) {
            FavoritePointDao favoritePointDao = FavoritePointDao.getInstance();
            CharSequence destinationText = getString(R.string.take_me_home_destination_as_home);
            // The label offers to replace the home point when one already exists, and to set it
            // otherwise.
            CharSequence text = favoritePointDao.findHomePoint() != null
                    ? getString(R.string.take_me_home_replace_destination_as_home)
                    : destinationText;
            arrayList.add(new SetAsHomeItem(this, text, containerNode));
        }
        AlertDialog.Builder createChoiceDialog2 = AlertDialogFactory.createChoiceDialog(requireContext(), arrayList);
        // The title is built from the chosen timetable, not the history entry's, using locations 0
        // and 1.
        createChoiceDialog2.setTitle(getString(R.string.timetable_context_title, containerNode.getLocation(0).getNameOrEmpty(), containerNode.getLocation(1).getNameOrEmpty()));
        return createChoiceDialog2.create();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public TimetableContextDialog(int i) {
    }
}
