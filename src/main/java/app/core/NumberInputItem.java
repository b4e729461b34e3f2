package app.core;

/**
 * Text field with the numeric keyboard.
 */
public class NumberInputItem extends TextInputItem {

    public NumberInputItem(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public void applyInputType(TextInputAdapter textInputAdapter) {
        // 2 is the number input class.
        textInputAdapter.setInputType(2);
    }
}
