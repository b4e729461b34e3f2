package de.rendavia.mticket.model.content;

/**
 * Rule from a field's "changeableif" content: {"type": "always"} or {"type": "never"}. Other
 * types count as changeable.
 */
public class ChangeableIf {
    public static final String TYPE_NEVER = "never";

    private String type;

    public String getType() {
        return type;
    }

    public boolean isChangeable() {
        return !TYPE_NEVER.equals(type);
    }
}
