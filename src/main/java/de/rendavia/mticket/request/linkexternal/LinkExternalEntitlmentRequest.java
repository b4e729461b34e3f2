/*
 * Links an external entitlement by POSTing a JSON object to the active backend's
 * external-entitlement URL and parsing the reply into an ExternalEntitlementResponse with the
 * shared Gson instance. The JsonObject is turned into a String once, in the constructor, so later
 * edits to that object do not change the request body. The overridden hooks choose POST, require
 * authentication and parse the reply.
 */
package de.rendavia.mticket.request.linkexternal;

import android.content.Context;

import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.linkexternal.ExternalEntitlementResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * A request to link an external entitlement.
 */
public class LinkExternalEntitlmentRequest extends TickeosRequest<ExternalEntitlementResponse> {

    private static final String TAG = "LinkExternalEntitlmentRequest";

    /**
     * @param context          application context
     * @param requestBodyAsObj The request body as JsonObject.
     */
    public LinkExternalEntitlmentRequest(Context context, JsonObject requestBodyAsObj) {
        // The URL is read from the backend active at construction time.
        super(context, BackendManager.getActiveBackend().getExternalEntitlementUrl(), requestBodyAsObj.toString());
    }

    @Override
    protected void setRequestMethod(HttpURLConnection httpUrlConnection) {
        try {
            httpUrlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (final ProtocolException e) {
            // Only logged, not rethrown; the connection then keeps its previous request method.
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected ExternalEntitlementResponse createResponseObject(BaseHttpResponse baseHttpResponse) {
        // parse the external entitlement response
        final ExternalEntitlementResponse response = GsonUtils.getGson().fromJson(baseHttpResponse.getBody(),
                ExternalEntitlementResponse.class);
        // Gson returns null for a null or empty body and throws JsonSyntaxException for malformed
        // JSON, and neither case is caught in this method.
        return response;
    }


    /*
     * (non-Javadoc)
     * @see de.rendavia.mticket.request.TickeosRequest#isAuthenticationRequired()
     */
    @Override
    protected boolean isAuthenticationRequired() {
        // Unlike the e-mail confirmation and login requests, linking an entitlement needs an
        // authenticated user.
        return true;
    }
}
