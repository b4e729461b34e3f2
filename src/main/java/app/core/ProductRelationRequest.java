/*
 * POST request whose response body is parsed into a ProductLayoutModel. It is signed only for
 * sessions that use account login and have credentials.
 */
package app.core;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class ProductRelationRequest extends SignedRequest {
    public ProductRelationRequest(Context context, URL url, String str) {
        super(context, url, str);
    }

    /**
     * The response message is parsed as JSON into a ProductLayoutModel.
     */
    @Override
    public final Object parseResponse(ErrorPayload errorPayload) {
        return JsonSupport.gson.fromJson(errorPayload.message, ProductLayoutModel.class);
    }

    @Override
    public final boolean isSigned() {
        // The session is looked up on every call, so the result follows the current login state.
        MobileShopSession session = ServiceLocator.get(this.context).getMobileShopSession();
        return session.usesAccountLogin() && session.hasCredentials();
    }

    @Override
    public final void configureConnection(HttpURLConnection httpURLConnection) {
        try {
            httpURLConnection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            Logger2.warn("ProductRelationRequest", e.getMessage());
        }
    }
}
