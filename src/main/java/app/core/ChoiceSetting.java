package app.core;

/**
 * Settings row item holding one of its choices' values (a String).
 */
public final class ChoiceSetting extends BaseList {

    public ChoiceSetting(String title, String address, String key, String defaultValue, String value, ChoiceEntry[] entries) {
        super(title, address, key, defaultValue, value, entries);
    }

    /**
     * Anything that is not a String, null included, is replaced by defaultValue.
     */
    @Override
    public final void replaceAll(Object value) {
        this.value = value instanceof String ? value : defaultValue;
    }
}
