/*
 * Turns a 404 response into an error dialog and reports its message to tracking. The dialog's
 * single button clears the cart data and navigates back. The context, fragment manager and cart
 * context provider are fixed at construction and used only when the dialog is built or its button
 * is pressed.
 */
package de.rendavia.mticket.helper;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.EosFragmentManager;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.tracking.Tracking;

import eos.StringIds;

public class ProductNotFoundHelper {

    private static final String TAG = "ProductNotFoundHelper";
    private Context mContext;
    private EosFragmentManager mFragmentManager;
    private CartContextProvider mContextProvider;

    public ProductNotFoundHelper(final Context context, final EosFragmentManager fragmentManager,
                                 final CartContextProvider contextProvider) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mContextProvider = contextProvider;
    }

    /**
     * Check if given response status is 404 (page not found) and show an error dialog if so.
     *
     * @param httpResponseStatus http response status
     * @return true if 404 status is found.
     */
    public boolean handleResponseStatus(final HttpResponseStatus httpResponseStatus) {

        // A null status is treated like any non-404 code: it returns false and leaves handling to
        // the caller.
        if (httpResponseStatus != null) {

            final int statusCode = httpResponseStatus.getStatusCode();
            if (statusCode == 404) {

                final AlertDialog.Builder ab = CustomErrorDialog.build(mContext);

                final String message;
                // Uses the server's message when it has visible characters; otherwise the
                // localized not-found text is shown and also tracked.
                if (httpResponseStatus.hasGraphicServerMessage()) {
                    message = httpResponseStatus.getServerMessage();
                } else {
                    message = mContext.getString(StringIds.eos_ms_error_not_found);
                }

                ab.setMessage(message);
                ab.setNeutralButton(StringIds.eos_ms_dialog_set, (dialog, which) -> {
                    // The cart context is looked up at click time, not at construction, and it is
                    // cleared before any back-stack pop.
                    mContextProvider.getCartContext().clearData();
                    // With the dashboard feature the back stack is popped with a null name and
                    // flag 1; otherwise it is popped by the product list entry name.
                    if (BackendManager.getActiveBackend().hasFeatureDashboard()) {
                        mFragmentManager.popBackStack(null, 1);
                    } else {
                        mFragmentManager.popBackStack("ProductListFragment");
                    }
                });
                ab.create().show();
                // The message tracked under the global category is the same one shown to the user.
                // Tracking happens when the dialog is shown, not when it is dismissed.
                Tracking.getTracker().trackErrorEvent("global", message);

                return true;
            }
        }

        return false;
    }
}
