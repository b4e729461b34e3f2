/*
 * An IBAN text input: it takes the layout label only when that label has a visible character, and
 * on losing focus strips all whitespace, e.g. "DE12 3456" becomes "DE123456".
 */
package app.core;

import android.text.TextUtils;

public class IbanInputItem extends TextInputItem {

    public IbanInputItem(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public void bindInput(TextInputAdapter textInputAdapter, BaseLayoutField baseLayoutField) {
        if (baseLayoutField.getLabel() != null && TextUtils.isGraphic(baseLayoutField.getLabel())) {
            textInputAdapter.setLabel(baseLayoutField.getLabel());
        }
        applyInputType(textInputAdapter);
        textInputAdapter.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String value = textInputAdapter.getValue().toString().replaceAll("\\s", "");
                // Skips writing back when the stripped text already equals the stored value.
                if (!value.equals(getValue())) {
                    textInputAdapter.setText(value);
                    setValueInternal(value, false);
                }
            }
        });
    }
}
