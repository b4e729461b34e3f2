package app.core;

/**
 * One choice of a settings row: the value stored when it is picked, its label and an optional
 * icon from the resource manifest.
 */
public final class ChoiceEntry {
    public final String value;
    public final String label;
    public final String iconUrl;

    public ChoiceEntry(String value, String label, String iconUrl) {
        this.value = value;
        this.label = label;
        this.iconUrl = iconUrl;
    }
}
