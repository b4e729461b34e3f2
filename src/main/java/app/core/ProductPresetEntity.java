/*
 * Stores one product preset as its identifier and raw JSON text, both fixed at construction.
 */
package app.core;

public final class ProductPresetEntity {
    public final String identifier;
    public final String json;

    public ProductPresetEntity(String identifier, String json) {
        this.identifier = identifier;
        this.json = json;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final String getJson() {
        return json;
    }
}
