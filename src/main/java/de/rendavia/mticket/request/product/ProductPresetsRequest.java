/*
 * Loads product presets from the active backend as a map from string keys to CartProduct entries,
 * sending a POST with no authentication. A body that Gson cannot parse yields an empty map instead
 * of an exception, so createResponseObject returns a map whenever a JsonParseException occurs.
 */
package de.rendavia.mticket.request.product;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.HashMap;
import java.util.Map;

public class ProductPresetsRequest extends TickeosRequest<Map<String, CartProduct>> {
    private static final String TAG = "ProductPresetsRequest";

    public ProductPresetsRequest(@NonNull Context context) {
        super(context, BackendManager.getActiveBackend().getProductPresetsUrl());
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return false;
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
    protected Map<String, CartProduct> createResponseObject(final BaseHttpResponse response) {
        // The anonymous TypeToken subclass keeps the generic Map<String, CartProduct> type, which
        // a class literal cannot express because of type erasure.
        Type mapToken = new TypeToken<Map<String, CartProduct>>() {
        }.getType();

        try {
            return GsonUtils.getGson().fromJson(response.getBody(), mapToken);
        } catch (JsonParseException e) {
            LogCat.e(TAG, "createResponseObject:" + e.getClass().getSimpleName() + e.getMessage());
            // An empty, mutable map stands in for unparsable JSON; exceptions other than
            // JsonParseException and its subclasses still propagate.
            return new HashMap<>();
        }
    }
}
