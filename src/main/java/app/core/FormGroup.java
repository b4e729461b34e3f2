/*
 * Form section with an optional headline, hint text and fields. Its getters return shared empty
 * values in place of null.
 */
package app.core;

public class FormGroup implements Validatable2 {
    public static final FormGroup EMPTY = new FormGroup() {
    };

    public static final FormGroup[] EMPTY_ARRAY = new FormGroup[0];

    private LocalizedText headline;
    private LocalizedText hint_text;
    private SectionItem[] fields;

    public FormGroup() {
    }

    public final SectionItem[] getFields() {
        return fields != null ? fields : SectionItem.EMPTY_ARRAY;
    }

    public final LocalizedText getHeadline() {
        return headline != null ? headline : LocalizedText.EMPTY;
    }

    /**
     * Returns true as soon as any field is not hidden, and false when there are no fields or all
     * are hidden.
     */
    public final boolean hasInvalidField() {
        for (SectionItem fl : getFields()) {
            if (!fl.isHidden()) {
                return true;
            }
        }
        return false;
    }
}
