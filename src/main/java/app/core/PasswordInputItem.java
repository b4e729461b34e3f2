package app.core;

/**
 * Text field whose input is masked.
 */
public class PasswordInputItem extends TextInputItem {

    public PasswordInputItem(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public void applyInputType(TextInputAdapter textInputAdapter) {
        // 129 is the text class with the password variation.
        textInputAdapter.setInputType(129);
    }
}
