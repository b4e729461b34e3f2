/*
 * Dialog choice that starts a rebuy of a ticket. On click it appends a rebuy action when the
 * ticket has no check-in action and tags the action's cart product with where the rebuy began. It
 * then opens a product screen or an external product screen through the TicketActionHost.
 */
package app.core;

import android.content.DialogInterface;

import java.util.List;

class RebuyDialogButton extends AlertDialogFactory.ChoiceItem {
    public final Ticket3 ticket;
    public final long timestamp;
    public final TicketActionHost navigator;

    public RebuyDialogButton(
            CharSequence label, Ticket3 ticket, long timestamp, TicketActionHost navigator) {
        super(label);
        this.ticket = ticket;
        this.timestamp = timestamp;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Ticket3 ticket = this.ticket;
        // The appended action gets the PRODUCT_TICKEOS_REBUY action name and a null cart product,
        // because the check-in lookup has just returned null on this branch.
        if (ticket.findCheckInAction() == null) {
            TicketCartProductAction rebuyAction = new TicketCartProductAction();
            rebuyAction.setAction("PRODUCT_TICKEOS_REBUY");
            rebuyAction.setCartProduct(ticket.findCheckInAction() != null ? ticket.findCheckInAction().getCartProduct() : null);
            List<TicketAction2> actions = ticket.getTicketActions();
            actions.add(rebuyAction);
            ticket.setTicketActions(actions);
        }
        // The origin depends on the click time: a ticket expired at timestamp is tagged
        // rebuy_history, otherwise rebuy_ticketlist.
        String str = ticket.isExpiredAt(this.timestamp) ? "rebuy_history" : "rebuy_ticketlist";
        Product cartProduct =
                ticket.findCheckInAction().getCartProduct();
        if (cartProduct != null) {
            cartProduct.setOrigin(str);
        }
        // Actions that are not cart-product actions go to a ProductFragment. Cart-product actions
        // fill an ExternalProductFragment with the action and its params before it is shown.
        if (!ticket.findCheckInAction().isCartProductAction()) {
            navigator.showProduct(new ProductFragment((TicketCartProductAction) ticket.findCheckInAction()));
        } else {
            ExternalProductFragment fragment = new ExternalProductFragment();
            CartProductAction cartProductAction = (CartProductAction) ticket.findCheckInAction();
            fragment.pendingCart = cartProductAction;
            fragment.relationProduct = cartProductAction.getParams();
            navigator.showExternalProduct(fragment);
        }
    }
}
