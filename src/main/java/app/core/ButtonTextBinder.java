/*
 * Adapts a button to the form-field binder contract so form code can push text into it. Null text
 * and subtext are turned into empty strings before they reach the button. Hints and clearing do
 * nothing, and the binder reports no value back.
 */
package app.core;

import android.view.View;

import eos.uptrade.ui_components.EosUiButton;

public class ButtonTextBinder extends FormFieldBinder {

    public EosUiButton button;

    @Override
    public final View getView() {
        return button;
    }

    @Override
    public final void setText(CharSequence value) {
        if (value == null) {
            value = "";
        }
        button.setText(value.toString());
    }

    @Override
    public final void setSubText(CharSequence value) {
        if (value == null) {
            value = "";
        }
        button.setSubText(value.toString());
    }

    @Override
    public final void setHint(CharSequence value) {

    }

    @Override
    public final void clear() {

    }

    @Override
    public final CharSequence getValue() {
        return null;
    }
}
