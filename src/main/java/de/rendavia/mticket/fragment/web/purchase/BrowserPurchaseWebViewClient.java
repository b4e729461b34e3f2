/*
 * Follows the purchase flow in the web view by comparing each started page against the current
 * backend's login success, purchase success and purchase cancel URLs. A login success page has its
 * query turned into an authorized shop session before the listener hears onLoginSuccess. A
 * purchase success page is reported once, with the purchase id read from the URL, while a cancel
 * page is reported every time it starts. After destroy the client stops reporting and no longer
 * touches the context.
 */
package de.rendavia.mticket.fragment.web.purchase;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import app.core.Authorization;
import app.core.AuthorizationResponse;
import app.core.BackendRegistry;
import app.core.JsonSupport;
import app.core.ServiceLocator;
import app.core.UriHelper;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.web.DismissWebViewFragmentListener;
import de.rendavia.mticket.fragment.web.EosWebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

/**
 * Watches the pages of the purchase flow: stores the session when the login success URL is
 * reached and reports a finished or cancelled purchase.
 */
public class BrowserPurchaseWebViewClient extends EosWebViewClient {

    private static final String TAG = "BrowserPurchaseWebViewClient";

    private Context mContext;
    private OnPurchaseWebviewEventListener mListener;
    /**
     * Set on the first purchase success page and never reset, so onPurchaseSuccess fires at most
     * once per client; cancel has no such guard.
     */
    private boolean mPurchaseHandled = false;

    public BrowserPurchaseWebViewClient(final Context context, final OnPurchaseWebviewEventListener listener,
                                        final DismissWebViewFragmentListener callback) {
        super(context, callback);
        mContext = context;
        mListener = listener;
    }

    /**
     * Drops the references to the listening fragment and its activity.
     */
    public void destroy() {
        mListener = null;
        mContext = null;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap icon) {
        // The base handling runs before the null check, so it still happens after destroy.
        super.onPageStarted(webView, url, icon);
        // destroy clears both the listener and the context, so this return also keeps storeSession
        // from using a null context.
        if (mListener == null) {
            return;
        }

        final URI current = UriHelper.normalizeUri(url);
        // The URLs are read from the current backend on each page start rather than cached, so a
        // backend switch takes effect on the next page.
        final URI loginSuccessUri = UriHelper.normalizeUri(BackendRegistry.getCurrentBackend().getLoginSuccessUrl());
        final URI purchaseSuccessUri = UriHelper.normalizeUri(BackendRegistry.getCurrentBackend().getPurchaseSuccessUrl());
        final URI purchaseCancelUri = UriHelper.normalizeUri(BackendRegistry.getCurrentBackend().getPurchaseCancelUrl());

        if (UriHelper.isSameOrigin(current, loginSuccessUri)) {
            // A session that cannot be stored gives no callback at all.
            if (storeSession(url)) {
                mListener.onLoginSuccess();
            }
        } else if (!mPurchaseHandled && UriHelper.isSameOrigin(current, purchaseSuccessUri)) {
            mPurchaseHandled = true;
            // An empty id is reported when the URL cannot be parsed or holds no id, since every
            // exception below is caught and only logged.
            String purchaseId = "";
            try {
                final PurchaseDoneUrlParser urlParser = new PurchaseDoneUrlParser();
                urlParser.url = new URL(url);
                purchaseId = urlParser.getPurchaseId();
            } catch (Exception e) {
                LogCat.w(TAG, "onPageStarted: no purchase id in " + url);
            }
            mListener.onPurchaseSuccess(purchaseId);
        } else if (UriHelper.isSameOrigin(current, purchaseCancelUri)) {
            mListener.onPurchaseCanceled();
        }
    }

    /**
     * Starts the authorized session from the username and the Base64 authorization JSON of the
     * login success URL.
     */
    private boolean storeSession(final String url) {
        // Each step that cannot read the URL returns false: a malformed URL, a missing
        // authorization parameter, an unsupported encoding, a missing username or a response
        // without authorizations.
        final LoginDoneUrlParser urlParser = new LoginDoneUrlParser();
        try {
            urlParser.url = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }

        final HashMap<String, String> urlQueries = UriHelper.parseQuery(urlParser.url.getQuery());
        if (!urlQueries.containsKey("authorization")) {
            LogCat.w(TAG, "storeSession: no authorization in " + url);
            return false;
        }
        final List<Authorization> authorizations;
        final String username;
        try {
            // The parameter value is URL-decoded first, then Base64-decoded without line wrapping,
            // and the bytes are read as UTF-8 JSON of an AuthorizationResponse.
            final byte[] data = Base64.decode(URLDecoder.decode(urlQueries.get("authorization"), "UTF-8"), Base64.NO_WRAP);
            authorizations = JsonSupport.gson.fromJson(new String(data, StandardCharsets.UTF_8),
                    AuthorizationResponse.class).getAuthorizations();
            username = urlParser.getUsername();
        } catch (UnsupportedEncodingException | LoginDoneUrlParser.UsernameNotFoundInUrlException e) {
            e.printStackTrace();
            return false;
        }
        if (authorizations == null) {
            return false;
        }

        // Only a complete pair of username and authorizations reaches the session, which comes
        // from the service locator of the stored context.
        ServiceLocator.get(mContext).getMobileShopSession().startAuthorizedSession(username, authorizations);
        return true;
    }

    /**
     * Receives the steps of the purchase flow in the web view.
     */
    public interface OnPurchaseWebviewEventListener {

        void onLoginSuccess();

        void onPurchaseCanceled();

        void onPurchaseSuccess(String purchaseId);
    }
}
