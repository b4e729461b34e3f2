/*
 * Handles a dialog choice that saves a ticket as a favourite. It opens the save dialog with the
 * ticket's title, primary action and active action, then branches on the integer result. A result
 * of one shows a confirmation with the ticket name, and zero shows a name error. Any other value
 * offers a name-exists dialog that carries a create-favorite cart action for the product.
 */
package app.core;

import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

class CreateFavoriteClickListener extends AlertDialogFactory.ChoiceItem {
    public final FavoriteSaveDialog executor;
    public final Product favorites;
    public final BaseProduct sourceInfo;
    public final Ticket3 ticketInfo;

    public CreateFavoriteClickListener(CharSequence charSequence, FavoriteSaveDialog dialog, BaseProduct source, Product product, Ticket3 ticket) {
        super(charSequence);
        this.executor = dialog;
        this.sourceInfo = source;
        this.favorites = product;
        this.ticketInfo = ticket;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FavoriteSaveDialog saveDialog = this.executor;
        IntegerCallback callback = new IntegerCallback() {
            @Override
            public final void onValue(Integer num) {
                CreateFavoriteClickListener et = CreateFavoriteClickListener.this;
                // num is unboxed directly, so a null result throws a NullPointerException.
                if (num.intValue() == 1) {
                    et.executor.showSavedDialog(et.sourceInfo.getTicketName()).show();
                } else if (num.intValue() == 0) {
                    EosAlertDialogBuilder builder = ErrorDialogFactory.create(et.executor.context, R.string.eos_ms_fav_prod_name_error);
                    builder.setTitleRes(R.string.eos_ms_fav_prod_name_error_title);
                    builder.show();
                } else {
                    TicketCartProductAction action = new TicketCartProductAction();
                    action.setAction("PRODUCT_TICKEOS_CREATE_FAVORITE");
                    action.setCartProduct(et.favorites);
                    BaseProduct source = et.sourceInfo;
                    String ticketName = source.getTicketName();
                    // The same callback is passed on, so the outcome of the name-exists dialog
                    // goes through this same branching again.
                    et.executor.showNameExistsDialog(this, (ProductSummary) null, source.getProvider(), action, ticketName).show();
                }
            }
        };
        Ticket3 ticket = this.ticketInfo;
        String displayName = ticket.getTitle();
        TicketAction2 activeAction = ticket.findActiveAction();
        saveDialog.showSaveDialog(callback, (ProductSummary) null, ticket.getPrimaryAction(), activeAction, displayName).show();
    }
}
