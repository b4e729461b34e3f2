/*
 * Exposes a Gson-mapped "default" string both as the generic field value and through a typed
 * getter.
 */
package app.core;

/**
 * Option field holding a default option.
 */
public final class DefaultOptionSetting extends OptionField {

    @com.google.gson.annotations.SerializedName("default")
    private String defaultoption;

    @Override
    public final Object getValue() {
        return defaultoption;
    }

    public final String getDefaultOption() {
        return defaultoption;
    }

}
