package de.rendavia.mticket.fragment;

import app.core.HttpResponseStatus;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.model.buy.BuyRequestBody;

/**
 * Hears what PurchaseErrorHandler does with a failed purchase: handling started, a retry is
 * about to run or runs now, the user cancelled, or the error was not handled.
 */
public interface PurchaseErrorHandlerEventListener {

    void onStartingErrorHandling();

    void onPrePurchaseRetry();

    void onExecutePurchaseRetry(CartContextProvider cartContextProvider, BuyRequestBody buyRequestBody);

    void onPurchaseCanceled();

    void onUnhandledError(HttpResponseStatus httpResponseStatus);
}
