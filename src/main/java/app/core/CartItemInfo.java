/*
 * Describes a cart item's validity, response source and request info.
 */
package app.core;

public interface CartItemInfo {
    boolean isValid();

    ResponseSource getResponseSource();

    RequestInfo getRequestInfo();
}
