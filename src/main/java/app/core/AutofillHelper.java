/*
 * Exposes Android autofill calls through one shared instance: queries on an AutofillValue's kind
 * and text, and setters that fill in a ViewStructure's id, hints and type. Each method rejects a
 * null argument with the Kotlin null check before delegating, so a bad call fails with an
 * exception that names the parameter.
 */
package app.core;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import kotlin.jvm.internal.Intrinsics;

public final class AutofillHelper {
    public static final AutofillHelper INSTANCE = new AutofillHelper();

    public final boolean isText(AutofillValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.isText();
    }

    public final boolean isToggle(AutofillValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.isToggle();
    }

    public final boolean isDate(AutofillValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.isDate();
    }

    public final boolean isList(AutofillValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.isList();
    }

    /**
     * Call this only after isText returns true. The text is required to be non-null, and a null
     * result throws here instead of reaching the caller.
     */
    public final CharSequence getTextValue(AutofillValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        CharSequence textValue = value.getTextValue();
        Intrinsics.checkNotNullExpressionValue(textValue, "value.textValue");
        return textValue;
    }

    public final AutofillId getAutofillId(ViewStructure structure) {
        Intrinsics.checkNotNullParameter(structure, "structure");
        return structure.getAutofillId();
    }

    /**
     * Gives the structure a virtual id under parent, so one view can report several autofill nodes
     * that differ only in virtualId.
     */
    public final void setAutofillId(ViewStructure structure, AutofillId parent, int virtualId) {
        Intrinsics.checkNotNullParameter(structure, "structure");
        Intrinsics.checkNotNullParameter(parent, "parent");
        structure.setAutofillId(parent, virtualId);
    }

    public final void setAutofillHints(ViewStructure structure, String[] hints) {
        Intrinsics.checkNotNullParameter(structure, "structure");
        Intrinsics.checkNotNullParameter(hints, "hints");
        structure.setAutofillHints(hints);
    }

    public final void setAutofillType(ViewStructure structure, int type) {
        Intrinsics.checkNotNullParameter(structure, "structure");
        structure.setAutofillType(type);
    }
}
