/*
 * Dialog choice that, when clicked, builds the favorite save dialog from the ticket's primary
 * action, its active action and its title, and shows it.
 */
package app.core;

import android.content.DialogInterface;

final class SaveAsFavoriteButton extends AlertDialogFactory.ChoiceItem {
    public final FavoriteSaveDialog dialog;
    public final Ticket3 ticket;

    public SaveAsFavoriteButton(CharSequence label, FavoriteSaveDialog dialog, Ticket3 ticket) {
        super(label);
        this.dialog = dialog;
        this.ticket = ticket;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The empty callback means nothing is done with the value the dialog reports back.
        dialog.showSaveDialog(value -> {
        }, null, ticket.getPrimaryAction(), ticket.findActiveAction(), ticket.getTitle()).show();
    }
}
