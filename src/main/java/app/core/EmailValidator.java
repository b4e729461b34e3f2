/*
 * Single-field validator: text that matches Android's EMAIL_ADDRESS pattern yields the shared
 * valid label, and anything else, including empty text, yields the invalid-format error.
 */
package app.core;

import android.util.Patterns;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class EmailValidator extends SingleInputOperator {
    public EmailValidator(FormField field) {
        super(field);
    }

    @Override
    public final LabelProvider createOutput(FormField field, TextValue value) {
        if (Patterns.EMAIL_ADDRESS.matcher(value.getText()).matches()) {
            return ValidLabel.INSTANCE;
        }
        return new TextResource(R.string.eos_cibo__error_invalid_email_format, new Object[0]);
    }
}
