/*
 * A text input item that always masks what the user types as a password.
 */
package app.core;

import android.text.InputType;

public class PasswordInputItem extends TextInputItem {

    public PasswordInputItem(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public void applyInputType(TextInputAdapter textInputAdapter) {
        // TYPE_CLASS_TEXT with the password variation hides the characters as they are typed and
        // keeps a plain text keyboard.
        textInputAdapter.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
