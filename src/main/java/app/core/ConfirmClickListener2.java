/*
 * A dialog button listener that stores six values at construction. When any button is clicked, it
 * hands them to FavoriteSaveDialog.showSaveDialog. The listener ignores which button was pressed
 * and what the dialog interface is.
 */
package app.core;

import android.content.DialogInterface;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public final FavoriteSaveDialog dialog;
    public final IntegerCallback callback;
    public final String name;
    public final TicketAction2 action;
    public final ActionResult result;
    public final ProductSummary summary;

    public ConfirmClickListener2(FavoriteSaveDialog favoriteSaveDialog, IntegerCallback integerCallback, String str, TicketAction2 ticketAction, ActionResult actionResult, ProductSummary productSummary) {
        this.dialog = favoriteSaveDialog;
        this.callback = integerCallback;
        this.name = str;
        this.action = ticketAction;
        this.result = actionResult;
        this.summary = productSummary;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The arguments go in a different order from the constructor's: callback, summary, result,
        // action and then name.
        this.dialog.showSaveDialog(this.callback, this.summary, this.result, this.action, this.name);
    }
}
