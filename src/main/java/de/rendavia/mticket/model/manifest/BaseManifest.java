package de.rendavia.mticket.model.manifest;

/**
 * The manifest of the shop backend (Gson model): the hashes that tell whether products, product
 * presets and messages have changed since the last load.
 */
public class BaseManifest {

    private String product_hash;
    private String product_presets_hash;
    private String messages_hash;

    public String getProductHash() {
        return product_hash;
    }

    public String getProductPresetsHash() {
        return product_presets_hash;
    }

    public String getMessagesHash() {
        return messages_hash;
    }
}
