/*
 * Decides how a failed purchase request is answered: onErrorOccured either shows a non-cancelable
 * retry dialog or hands the status to the listener as unhandled. Choosing retry marks the handler
 * as retrying, clears the stored purchase confirmation and runs the purchase again through the
 * listener, but not before the backend's retry delay has passed since the original request
 * started. Once a retry has been made, every later error goes straight to the retry dialog,
 * whatever its status code.
 */
package de.rendavia.mticket.fragment;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.model.buy.BuyRequestBody;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.tracking.Tracking;

import eos.R;

public class PurchaseErrorHandler {

    private static final String TAG = "PurchaseErrorHandler";

    private final Context mContext;

    private final CartContextProvider mCartContextProvider;

    private AlertDialog mDialog;

    /**
     * Set only by retryPurchase and never cleared in this class, so it stays true for the rest of
     * this handler's life.
     */
    private boolean mIsRetry = false;

    private final PurchaseErrorHandlerEventListener mListener;

    public PurchaseErrorHandler(final Context context,
                                final CartContextProvider cartContextProvider,
                                final PurchaseErrorHandlerEventListener listener) {
        mContext = context;
        mCartContextProvider = cartContextProvider;
        mListener = listener;
    }

    private void retryPurchase(final BuyRequestBody requestBody) {
        LogCat.i(TAG, "retryPurchase()");
        mIsRetry = true;
        mListener.onPrePurchaseRetry();

        final long buyRequestStartedTime = requestBody.getBuyRequestStartedTime();
        MobileShopSession.setPurchaseConfirmation(mContext, false);

        // Retries at once when the backend's delay since the request start has already passed;
        // otherwise it waits for the remainder, e.g. start 10000 ms, delay 5000 ms and now 12000
        // ms give restTime 3000 ms.
        if (System.currentTimeMillis() > buyRequestStartedTime + BackendManager.getActiveBackend().getDelayForPurchaseRetry()) {
            mListener.onExecutePurchaseRetry(mCartContextProvider, requestBody);
        } else {
            final long restTime = buyRequestStartedTime + BackendManager.getActiveBackend().getDelayForPurchaseRetry() - System.currentTimeMillis();
            // The Handler is bound to the looper of the calling thread, which here is the dialog's
            // positive-button callback.
            final Handler handler = new Handler();
            handler.postDelayed(() -> mListener.onExecutePurchaseRetry(mCartContextProvider, requestBody), restTime);
        }
    }

    private void showRetryDialog(final BuyRequestBody requestBody) {
        final String title = mContext.getString(R.string.eos_ms_error_network_unreachable_title);
        final String message = mContext.getString(R.string.eos_ms_error_network_buy_timeout);

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.eos_ms_error_network_buy_timeout_retry, (dialog, which) -> retryPurchase(requestBody));
        builder.setNegativeButton(R.string.eos_ms_error_network_buy_timeout_cancel, (dialog, which) -> mListener.onPurchaseCanceled());
        // The user has to choose retry or cancel, because back presses and outside touches do not
        // close the dialog.
        builder.setCancelable(false);
        mDialog = builder.show();
        Tracking.getTracker().trackErrorEvent("global", message);
    }

    public boolean isShowing() {
        // False until the first retry dialog has been shown, since mDialog is only assigned in
        // showRetryDialog.
        return mDialog != null && mDialog.isShowing();
    }

    public void onErrorOccured(final HttpResponseStatus status, final BuyRequestBody requestBody) {
        if (mListener != null) {
            mListener.onStartingErrorHandling();
        }
        if (mIsRetry) {
            showRetryDialog(requestBody);
        } else {
            switch (status.getStatusCode()) {
                // status codes after which the purchase may be retried
                case 1:
                case 3:
                case 500:
                    showRetryDialog(requestBody);
                    break;
                default:
                    if (mListener != null) {
                        mListener.onUnhandledError(status);
                    }
                    break;
            }
        }
    }

}
