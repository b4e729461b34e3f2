package app.core;

/**
 * Option field with two choices that a tap toggles (type "checkbox"), holding its default option.
 */
public final class ClickChoiceSetting extends OptionField<String> {

    /**
     * Bound to the JSON key "default". getValue returns the same string.
     */
    @com.google.gson.annotations.SerializedName("default")
    private String defaultoption;

    @Override
    public final String getValue() {
        return defaultoption;
    }

    public final String getDefaultOption() {
        return defaultoption;
    }
}
