/*
 * Form rule for one field that returns an empty-field error text when the value has length zero.
 * Any other length gets the shared valid label.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public final class NotEmptyValidator extends SingleInputOperator {
    public NotEmptyValidator(FormField field) {
        super(field);
    }

    @Override
    public final LabelProvider createOutput(FormField field, TextValue value) {
        LabelProvider result;
        if (value.getLength() == 0) {
            Object[] objArr = new Object[0];
            result = new TextResource(R.string.eos_cibo__field_error_empty, objArr);
        } else {
            result = ValidLabel.INSTANCE;
        }
        return result;
    }
}
