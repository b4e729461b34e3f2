package app.core;

/**
 * Header element of type "inherit": the slot keeps the element of the global header section.
 */
public class InheritElement extends ElementBox {

    @Override
    public final String getTypeName() {
        return "inherit";
    }
}
