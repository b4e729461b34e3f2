/*
 * Checks a form field's text: it returns the configured label for blank text and the shared valid
 * label otherwise.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BlankValueRule extends SingleInputOperator {
    public final LabelProvider blankResult;

    public BlankValueRule(FormField field, LabelProvider blankLabel) {
        super(field);
        Intrinsics.checkNotNullParameter(field, "field");
        this.blankResult = blankLabel;
    }

    @Override
    public final LabelProvider createOutput(FormField field, TextValue value) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(value, "value");
        String string = value.getText();
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Empty text and whitespace-only text count as blank, so both "" and "   " yield
        // blankResult, while " a " is valid.
        if (StringsKt.isBlank(string)) {
            return this.blankResult;
        }
        return ValidLabel.INSTANCE;
    }
}
