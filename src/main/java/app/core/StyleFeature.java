/*
 * Holds the StyleRegistry it is given, in a final public field.
 */
package app.core;

public final class StyleFeature {
    public final StyleRegistry styleRegistry;

    public StyleFeature(StyleRegistry styleRegistry) {
        this.styleRegistry = styleRegistry;
    }
}
