/*
 * Fetches product data from the active backend's product URL with a POST and parses the body into
 * a ProductEndpointResponse. Authentication is requested only when all four backend and session
 * conditions in isAuthenticationRequired hold.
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

public class ProductRequest extends TickeosRequest<ProductEndpointResponse> {
    private static final String TAG = "ProductRequest";

    public ProductRequest(@NonNull final Context context) {
        super(context, BackendManager.getActiveBackend().getProductUrl());
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // The && chain short-circuits left to right: with the major-customer feature off, no
        // session method is called and the result is false; with it on but the user logged out,
        // the dynamic-content check is skipped.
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
