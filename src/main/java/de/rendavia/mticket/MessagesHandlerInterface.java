package de.rendavia.mticket;

/**
 * Told which action of a shown message the user chose.
 */
public interface MessagesHandlerInterface {

    void notifyMessageFullscreenDialogCancelClick();

    void notifyMessageInlineDialogCancelClick();

    void notifyMessageOpenStoreLinkClicked(String link);

    void notifyMessageOpenWebLinkClicked(String link);
}
