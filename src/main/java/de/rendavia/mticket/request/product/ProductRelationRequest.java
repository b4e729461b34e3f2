/*
 * Asks the active backend's external-product URL for a BaseRelationProduct that matches the given
 * ExternalProductParams, sending them as JSON over POST. The params are serialized once in the
 * constructor, so later changes to the params object do not reach the request.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.BaseRelationProduct;
import app.core.ExternalProductParams;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;
import de.rendavia.mticket.session.MobileShopSession;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class ProductRelationRequest extends TickeosRequest<BaseRelationProduct> {
    private static final String TAG = "ProductRelationRequest";

    public ProductRelationRequest(@NonNull final Context context, @NonNull final ExternalProductParams productData) {
        super(context, BackendManager.getActiveBackend().getProductExternalUrl(), GsonUtils.getGson().toJson(productData));
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // Needs only a registered auth type and an active login; unlike ManifestRequest and
        // ProductRequest, it checks neither the major-customer feature nor whether dynamic content
        // is required.
        return MobileShopSession.isCurrentAuthTypeRegistered(getContext())
                && MobileShopSession.isAuthenticated(getContext());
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
    protected BaseRelationProduct createResponseObject(final BaseHttpResponse response) {
        // A null response gives null rather than a NullPointerException from getBody().
        if (response == null) {
            return null;
        }

        return GsonUtils.getGson().fromJson(response.getBody(), BaseRelationProduct.class);
    }
}
