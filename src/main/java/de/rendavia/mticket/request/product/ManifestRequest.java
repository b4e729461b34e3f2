package de.rendavia.mticket.request.product;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.manifest.BaseManifest;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;
import de.rendavia.mticket.session.MobileShopSession;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Requests the manifest.
 */
public class ManifestRequest extends TickeosRequest<BaseManifest> {
    /**
     * Log tag shared by every message this request writes.
     */
    private static final String TAG = "ManifestRequest";

    /**
     * The URL is read from the backend active at construction; switching backends later does not
     * affect an existing instance.
     */
    public ManifestRequest(@NonNull final Context context) {
        super(context, BackendManager.getActiveBackend().getManifestUrl());
    }

    /**
     * Sets the authentication behaviour for the manifest request.
     *
     * @return false: when the major customer feature is deactivated or the current auth type is not
     * registered or the user is not logged in or dynamic content is not required
     * (see {@link de.rendavia.mticket.session.MobileShopSession#isDynamicContentRequired(Context)})
     */
    @Override
    protected boolean isAuthenticationRequired() {
        // Authentication is sent only when all four conditions hold; evaluation stops at the first
        // false one, so the session checks are skipped when the feature is off.
        return BackendManager.getActiveBackend().hasFeatureMajorCustomer()
                && MobileShopSession.isCurrentAuthTypeRegistered(getContext())
                && MobileShopSession.isAuthenticated(getContext())
                && MobileShopSession.isDynamicContentRequired(getContext());
    }

    @Override
    protected void setRequestMethod(@NonNull final HttpURLConnection urlConnection) {
        try {
            // If the method is rejected, the exception is only logged and the connection keeps its
            // previous method.
            urlConnection.setRequestMethod(RequestMethod.POST.key);

        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected BaseManifest createResponseObject(final BaseHttpResponse response) {
        // A dedicated Gson with a day-only date pattern is built here instead of the shared
        // instance, so manifest dates are parsed without a time part.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(response.getBody(), BaseManifest.class);
    }
}
