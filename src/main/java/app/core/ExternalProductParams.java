package app.core;

import com.google.gson.JsonObject;

/**
 * Asks for the product behind an external identifier, optionally with the values already entered.
 */
public class ExternalProductParams {
    private ExternalProductIdentifier identifier;
    private JsonObject layout_blocks;

    public ExternalProductParams(ExternalProductIdentifier identifier) {
        this.identifier = identifier;
    }

    public void addUserInput(JsonObject layoutBlocks) {
        this.layout_blocks = layoutBlocks;
    }
}
