package app.core;

public class PasswordInputItem extends TextInputItem {

    public PasswordInputItem(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public void applyInputType(TextInputAdapter textInputAdapter) {
        textInputAdapter.setInputType(129);
    }
}
