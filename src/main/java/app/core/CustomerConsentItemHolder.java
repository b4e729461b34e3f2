/*
 * Adapts a customer-consent list item to the form-field binder API. The constructor enables the
 * item's switch. Text goes to the item's text, and both helper text and errors go to its error
 * message. Hint and clear do nothing, and getValue yields null.
 */
package app.core;

import android.view.View;

import eos.uptrade.ui_components.EosUiListItemCustomerConsent;

public class CustomerConsentItemHolder extends FormFieldBinder {
    public final EosUiListItemCustomerConsent item;

    public CustomerConsentItemHolder(EosUiListItemCustomerConsent item) {
        this.item = item;
        this.item.setHasSwitch(true);
    }

    @Override
    public void setText(CharSequence text) {
        item.setText(text);
    }

    @Override
    public void setHint(CharSequence hint) {

    }

    @Override
    public void setHelperText(String helperText) {
        // Helper text and errors share the single error-message slot, so whichever was set last is
        // shown.
        item.setErrorMessage(helperText);
    }

    @Override
    public void setError(CharSequence errorMessage) {
        item.setErrorMessage(errorMessage);
    }

    @Override
    public CharSequence getValue() {
        return null;
    }

    @Override
    public void clear() {

    }

    @Override
    public View getView() {
        return item;
    }
}
