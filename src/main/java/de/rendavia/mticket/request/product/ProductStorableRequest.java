/*
 * Requests product data from the active backend's storable-product URL with a POST and parses the
 * JSON into the same ProductEndpointResponse type that ProductRequest produces. Only the URL
 * differs from ProductRequest; the authentication rule, request method and parsing match it.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;
import de.rendavia.mticket.session.MobileShopSession;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class ProductStorableRequest extends TickeosRequest<ProductEndpointResponse> {
    private static final String TAG = "ProductStorableRequest";

    public ProductStorableRequest(@NonNull final Context context) {
        super(context, BackendManager.getActiveBackend().getProductStorableUrl());
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // True only for a logged-in user of a registered auth type on a backend with the
        // major-customer feature, and only when the session reports dynamic content as required;
        // any false check makes the result false.
        return BackendManager.getActiveBackend().hasFeatureMajorCustomer()
                && MobileShopSession.isCurrentAuthTypeRegistered(getContext())
                && MobileShopSession.isAuthenticated(getContext())
                && MobileShopSession.isDynamicContentRequired(getContext());
    }

    @Override
    protected void setRequestMethod(@NonNull final HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.POST.key);

        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected ProductEndpointResponse createResponseObject(final BaseHttpResponse response) {
        return GsonUtils.getGson().fromJson(response.getBody(), ProductEndpointResponse.class);
    }
}
