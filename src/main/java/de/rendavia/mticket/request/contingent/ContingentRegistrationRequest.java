/*
 * Registers a contingent for one cart product by POSTing the product as JSON to the active
 * backend's contingent URL. The reply body is parsed with Gson into a
 * ContingentRegistrationResponse. isAuthenticationRequired returns false, so the call does not
 * depend on the session's auth state.
 */
package de.rendavia.mticket.request.contingent;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.contingent.ContingentRegistrationResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class ContingentRegistrationRequest extends TickeosRequest<ContingentRegistrationResponse> {

    private static final String TAG = "ContingentRegistrationRequest";

    public ContingentRegistrationRequest(Context context, CartProduct cartProduct) {
        // The product is serialized at construction, and the base request receives only the
        // resulting JSON string.
        super(context, BackendManager.getActiveBackend().getContingentUrl(), GsonUtils.getGson().toJson(cartProduct));
    }

    @Override
    protected void setRequestMethod(HttpURLConnection httpURLConnection) {
        try {
            httpURLConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            // If the method is rejected, only the message is logged and nothing is rethrown.
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected ContingentRegistrationResponse createResponseObject(BaseHttpResponse baseHttpResponse) {
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), ContingentRegistrationResponse.class);
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return false;
    }
}
