package de.rendavia.mticket.model.product;

import com.google.gson.JsonObject;

import app.core.ExternalProductIdentifier;

/**
 * Asks for the product behind an external identifier, optionally with the values already entered.
 */
public class ProductRelationRequestBody {
    private ExternalProductIdentifier identifier;
    private JsonObject layout_blocks;

    public ProductRelationRequestBody(ExternalProductIdentifier identifier) {
        this.identifier = identifier;
    }

    public void setLayoutBlocks(JsonObject layoutBlocks) {
        this.layout_blocks = layoutBlocks;
    }
}
