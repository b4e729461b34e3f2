package de.rendavia.mticket.model.price;

import android.text.TextUtils;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * Correction the backend sends for one field (Gson model, twin of app.core.ProductMessage):
 * located by product, request block and field name, with an optional message to show.
 */
public abstract class Correction implements LayoutFieldIdentification {
    private String type;
    private ProductIdentifier identifier;
    private String field_name;
    private String field_request_block;
    private String message;

    @Override
    public ProductIdentifier getProductIdentifier() {
        return identifier;
    }

    @Override
    public String getRequestBlock() {
        return field_request_block;
    }

    @Override
    public String getFieldName() {
        return field_name;
    }

    public String getMessage() {
        return message;
    }

    /**
     * False for null, empty and whitespace-only messages.
     */
    public boolean hasMessage() {
        return message != null && TextUtils.isGraphic(message);
    }

    @Override
    public String toString() {
        return "Correction{type=" + type + ", block=" + field_request_block + ", field=" + field_name + ", message=" + message + "}";
    }
}
