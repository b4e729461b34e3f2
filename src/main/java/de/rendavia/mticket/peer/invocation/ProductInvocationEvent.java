/*
 * Wraps an invocation logged by the product screens as an InvocationEvent, always tagged with
 * TYPE_PRODUCT, so callers never pass the category themselves.
 */
package de.rendavia.mticket.peer.invocation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * An invocation logged by the shop's product screens.
 */
public class ProductInvocationEvent extends InvocationEvent {
    public static final int TYPE_PRODUCT = 1;

    public ProductInvocationEvent(int kind, String method, JsonObject args, JsonElement result, Throwable exception) {
        super(TYPE_PRODUCT, kind, method, args, result, exception);
    }
}
