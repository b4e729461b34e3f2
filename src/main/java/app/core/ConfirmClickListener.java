/*
 * Dialog button handler for saving a favorite under a name the user typed. On click it reads the
 * text field and, if the name is non-empty, passes it to the owning dialog's presenter. The
 * request, session and product summary captured at construction go along with it, plus a new
 * DialogResultListener built from the dialog and the integer callback.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.EditText;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final FavoriteSaveDialog owner;
    public final EditText nameInput;
    public final ActionResult request;
    public final TicketAction2 session;
    public final ProductSummary callback;
    public final IntegerCallback screen;

    public ConfirmClickListener(FavoriteSaveDialog owner, EditText nameInput, ActionResult request, TicketAction2 session, ProductSummary callback, IntegerCallback screen) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.request = request;
        this.session = session;
        this.callback = callback;
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ActionResult actionResult = this.request;
        TicketAction2 ticketAction = this.session;
        ProductSummary productSummary = this.callback;
        FavoriteSaveDialog screenEffect = this.owner;
        screenEffect.getClass();
        String favoriteName = this.nameInput.getText().toString();
        // An empty field makes the click do nothing. A name of only spaces is not empty, so it is
        // passed on unchanged.
        if (favoriteName.length() > 0) {
            screenEffect.presenter.onChange(new DialogResultListener(screenEffect, this.screen), productSummary, actionResult, ticketAction, favoriteName);
        }
    }
}
