/*
 * A TextInputItem whose keyboard accepts digits only, since no signed or decimal flag is added to
 * TYPE_CLASS_NUMBER.
 */
package app.core;

import android.text.InputType;

public class NumberInputItem extends TextInputItem {

    public NumberInputItem(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public void applyInputType(TextInputAdapter textInputAdapter) {
        textInputAdapter.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
