package app.core;

public class NumberInputItem extends TextInputItem {

    public NumberInputItem(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public void applyInputType(TextInputAdapter textInputAdapter) {
        textInputAdapter.setInputType(2);
    }
}
