/*
 * Callback handed a PurchaseResult whose flag tells whether the purchase succeeded.
 */
package app.core;

public interface PurchaseListener {
    void onPurchaseResult(PurchaseResult purchaseResult);
}
