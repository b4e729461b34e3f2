/*
 * Saves the customer profile by POSTing the given JSON object, in its string form, to the active
 * backend's data save URL. The reply is mapped with Gson onto a CustomerDataSaveResponse.
 * Authentication is requested only when the current auth type counts as registered.
 */
package de.rendavia.mticket.request.customer;

import android.content.Context;

import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.customer.CustomerDataSaveResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;
import de.rendavia.mticket.session.MobileShopSession;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class CustomerDataSaveRequest extends TickeosRequest<CustomerDataSaveResponse> {

    private static final String TAG = "CustomerDataSaveRequest";

    public CustomerDataSaveRequest(Context context, JsonObject profileObject) {
        // The string is taken at construction, so later edits to profileObject are not sent.
        super(context, BackendManager.getActiveBackend().getCustomerDataSaveUrl(), profileObject.toString());
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // Unlike the data fields request, this checks only whether the auth type is registered,
        // not whether the session is authenticated.
        return MobileShopSession.isCurrentAuthTypeRegistered(getContext());
    }

    @Override
    protected void setRequestMethod(HttpURLConnection httpURLConnection) {
        try {
            httpURLConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected CustomerDataSaveResponse createResponseObject(BaseHttpResponse baseHttpResponse) {
        return GsonUtils.getGson().fromJson(baseHttpResponse.getBody(), CustomerDataSaveResponse.class);
    }
}
