/*
 * Holds one section entry: option content, label, description, name, image name, and hidden and
 * send-default flags. Getters for content, label and description never return null, substituting
 * shared EMPTY or DEFAULT objects, while name and image name are returned as stored. HIDDEN is a
 * shared instance whose isHidden always reports true.
 */
package app.core;

public class SectionItem implements Validatable2 {

    public static final SectionItem HIDDEN = new SectionItem() {

        @Override
        public boolean isHidden() {
            return true;
        }
    };
    public static final SectionItem[] EMPTY_ARRAY = new SectionItem[0];

    private OptionField<?> content;
    private LocalizedText label;
    private LocalizedText description;
    private String name;

    private boolean hidden = false;

    private String image_name;
    private boolean send_default = false;

    public final LabeledValue findOption(String str) {
        // Linear scan over the content's choices; the first choice whose value equals str wins,
        // and no match yields LabeledValue.DEFAULT. A null str throws NullPointerException once
        // there is at least one choice.
        for (LabeledValue labeledValue : getContent().getChoices()) {
            if (str.equals(labeledValue.getValue())) {
                return labeledValue;
            }
        }

        return LabeledValue.DEFAULT;
    }

    public final OptionField<?> getContent() {
        OptionField<?> optionField = this.content;
        if (optionField == null) {
            return OptionField.EMPTY;
        }
        return optionField;
    }

    public final LocalizedText getDescription() {
        LocalizedText localizedText = this.description;
        if (localizedText == null) {
            return LocalizedText.DEFAULT;
        }
        return localizedText;
    }

    public final String getImageName() {
        return this.image_name;
    }

    public final LocalizedText getLabel() {
        LocalizedText localizedText = this.label;
        if (localizedText == null) {
            return LocalizedText.DEFAULT;
        }
        return localizedText;
    }

    public final String getName() {
        return this.name;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public final boolean isSendDefault() {
        return this.send_default;
    }

    @Override
    public final String toString() {
        // Prints the raw fields, so unset ones show as null rather than the getter fallbacks;
        // image name and send-default are left out.
        return SectionItem.class.getSimpleName() + "{label=" + this.label + ", description=" + this.description + ", name=" + this.name + ", hidden=" + this.hidden + ", content=" + this.content + "}";
    }
}
