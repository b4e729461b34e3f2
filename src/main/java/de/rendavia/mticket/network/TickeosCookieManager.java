/*
 * Plugs into java.net cookie handling while keeping every cookie in Android's WebView
 * CookieManager, so cookies set by HTTP responses are the same ones web views see. put copies
 * Set-Cookie headers into WebView storage; get reads them back as a Cookie header and appends the
 * maintenance cookie from MaintenanceCookieStore when one is set. The remaining methods clear
 * cookies for the shop servers or for everything, read the "shop" session cookie and flush WebView
 * cookies to storage. One instance is shared through getInstance.
 */
package de.rendavia.mticket.network;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.peer.tconnect.TConnectServerPeer;

import eos.StringHelper;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TickeosCookieManager extends CookieManager {

    private static final String TAG = "TickeosCookieManager";
    private static TickeosCookieManager sInstance = null;

    /**
     * The only cookie storage that get, put and the delete methods read or write.
     */
    private android.webkit.CookieManager mWebkitCookieManager;
    /**
     * Supplies the extra name/value pair that get appends to the Cookie header.
     */
    private MaintenanceCookieStore maintenanceCookieStore;

    private TickeosCookieManager(final CookieStore cookieStore, final CookiePolicy cookiePolicy,
        MaintenanceCookieStore maintenanceCookieStore) {
        // get and put are overridden, so neither of them reads the store handed to the superclass.
        super(null, cookiePolicy);
        mWebkitCookieManager = android.webkit.CookieManager.getInstance();
        this.maintenanceCookieStore = maintenanceCookieStore;
    }

    /**
     * The maintenance store from the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static TickeosCookieManager getInstance(MaintenanceCookieStore maintenanceCookieStore) {
        if (sInstance == null) {
            sInstance = new TickeosCookieManager(null, CookiePolicy.ACCEPT_ALL,
                maintenanceCookieStore);
        }

        return sInstance;
    }

    public void deleteAllCookies() {
        LogCat.v(TAG, "deleteAllCookies");
        // The removal callback does nothing; the following flush writes the WebView cookie state
        // to storage.
        mWebkitCookieManager.removeAllCookies(value -> {
        });

        storeCookies();
    }

    public void deleteMobileShopCookies(Context context) {
        // delete cookies from all connect servers
        TConnectServerPeer tConnectServerPeer = new TConnectServerPeer(context);
        List<TConnectServer> servers = tConnectServerPeer.queryAll(null, true, null);

        try {
            for (TConnectServer server : servers) {
                // Servers without an auth URI have no host to clear and are skipped.
                if (server.getAuthUri() != null) {
                    removeCookiesForDomain(Uri.parse(server.getAuthUri()).getHost());
                }
            }

            // delete cookies from main backend
            removeCookiesForDomain(BackendManager.getActiveBackend().getHost());
        } catch (CookieException e) {
            // If any domain still has cookies after deletion, falls back to wiping every WebView
            // cookie.
            LogCat.stackTrace(TAG, e);
            deleteAllCookies();
        }
    }

    @Override
    public Map<String, List<String>> get(final URI uri,
        final Map<String, List<String>> requestHeaders)
        throws IllegalArgumentException {
        // A null URI is rejected, as the CookieHandler contract requires.
        if (uri == null) {
            throw new IllegalArgumentException("Argument uri is null");
        }
        Map<String, List<String>> cookieMap = new HashMap<>();
        String stringUri = uri.toString();
        String cookie = mWebkitCookieManager.getCookie(stringUri);
        // WebView returns all cookies for the URL as one "a=1; b=2" string, which becomes a single
        // Cookie value.
        if (cookie != null) {
            cookieMap.put("Cookie", Arrays.asList(cookie));
        }

        Pair maintenanceCookie = maintenanceCookieStore.getMaintenanceCookie();
        // With a maintenance pair ("m", "on") and WebView cookies "a=1; b=2", the header becomes
        // ["a=1; b=2", "m=on"]; without WebView cookies it is just ["m=on"].
        if (maintenanceCookie != null) {
            List<String> list = new ArrayList<>();
            if (cookieMap.get("Cookie") != null) {
                list.addAll(cookieMap.get("Cookie"));
            }
            list.add( maintenanceCookie.first + "=" + maintenanceCookie.second);
            cookieMap.put("Cookie", list);
        }
        return cookieMap;
    }

    @Override
    public CookieStore getCookieStore() {
        // Cookies live only in WebView storage, so there is no CookieStore to hand out.
        throw new UnsupportedOperationException();
    }

    /**
     * Looks up the cookie named "shop" for the active backend over https, or returns null when
     * there are no cookies or no such name.
     */
    public String getSessionCookie() {
        String cookies = mWebkitCookieManager.getCookie(
            "https://" + BackendManager.getActiveBackend().getHost());
        if (cookies == null) {
            return null;
        }
        String[] pairs = cookies.split(";");
        for (final String entry : pairs) {
            String[] cookie = entry.split("=", 2);
            // The limit of 2 keeps any '=' inside the value: " shop=ab=c" gives the name "shop"
            // after trimming and the value "ab=c", which is returned untrimmed.
            if (cookie.length >= 2 && "shop".equals(cookie[0].trim())) {
                return cookie[1];
            }
        }
        return null;
    }

    @Override
    public void put(final URI uri, final Map<String, List<String>> headerKeyValue) {
        // Missing input is ignored silently instead of throwing.
        if (uri == null || headerKeyValue == null) {
            return;
        }

        String url = uri.toString();

        for (final String headerKey : headerKeyValue.keySet()) {
            if (headerKey == null) {
                continue;
            }

            // Header names are matched case-insensitively, and each cookie value is stored for the
            // full request URL.
            if (headerKey.equalsIgnoreCase("Set-Cookie") || headerKey.equalsIgnoreCase("Set-Cookie2")) {
                for (final String headerValue : headerKeyValue.get(headerKey)) {
                    mWebkitCookieManager.setCookie(url, headerValue);
                }
            }
        }
    }

    /**
     * Checks the domain first over http (i = 0), then over https (i = 1), expiring each cookie
     * found and then reading again to confirm.
     */
    public void removeCookiesForDomain(String domain) throws CookieException {
        for (int i = 0; i < 2; i++) {
            String url = StringHelper.join(0 == i ? "http" : "https",
                "://", domain);
            String cookies = mWebkitCookieManager.getCookie(url);
            if (cookies != null) {
                String[] pairs = cookies.split(";");
                for (final String c : pairs) {
                    String[] cookie = c.split("=");
                    // Overwrites the cookie name with an empty value and an expiry at the start of
                    // 1970, which makes WebView drop it.
                    mWebkitCookieManager.setCookie(domain,
                        cookie[0] + "=; Expires=Thu Jan 1 00:00:00 UTC 1970");
                }

                cookies = mWebkitCookieManager.getCookie(url);
                // Anything non-blank that is still stored counts as a failed deletion and aborts
                // with CookieException.
                if (cookies != null && cookies.trim().length() != 0) {
                    throw new CookieException(
                        "cookies for " + url + " were not deleted: " + cookies);
                }
            }
        }
    }

    /**
     * Persists the WebView cookie state so it survives a restart of the app.
     */
    public void storeCookies() {
        mWebkitCookieManager.flush();
    }

    /**
     * Checked exception thrown only by removeCookiesForDomain when cookies survive deletion.
     */
    private class CookieException extends Exception {

        public CookieException() {
            super();
        }

        public CookieException(String detailMessage) {
            super(detailMessage);
        }

        public CookieException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public CookieException(Throwable throwable) {
            super(throwable);
        }
    }

}
