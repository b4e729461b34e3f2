package de.rendavia.mticket.ticket;

import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.BaseTicketTemplate;

/**
 * Interface for screen with a ticket.
 */
public interface TicketView {

    /**
     * Show loading animation
     *
     * @param show {@code true}, to show the loading animation
     */
    void showLoading(boolean show);

    /**
     * Set the template
     *
     * @param ticketMeta     ticket meta data
     * @param ticketTemplate ticket template
     */
    void setTemplate(BaseTicketMeta ticketMeta, BaseTicketTemplate ticketTemplate);

    /**
     * Shows error dialog with given message
     *
     * @param message    message to show
     * @param finishView {@code true} the view should finish
     */
    void showErrorDialog(String message, boolean finishView);

    /**
     * Shows expired ticket dialog
     */
    void showExpiredDialog();

    /**
     * Show the invalid signature dialog
     */
    void showInvalidSignatureDialog();

    /**
     * Finishes view
     */
    void finish();

    /**
     * Change state of ticket activation
     *
     * @param loading {@code true}, if the ticket activation is in progress
     */
    void setActivationLoading(boolean loading);

    /**
     * Change state of ticket activation
     *
     * @param possible {@code true}, if ticket activation is possible
     */
    void setActivationPossible(boolean possible);

    /**
     * Update ticket template in view
     *
     * @param ticketMeta     ticket meta data
     * @param ticketTemplate ticket template
     * @param purchaseId     the ticket id
     */
    void updateTicketTemplate(BaseTicketMeta ticketMeta, BaseTicketTemplate ticketTemplate, String purchaseId);
}
