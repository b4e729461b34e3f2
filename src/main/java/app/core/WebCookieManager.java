/*
 * java.net CookieManager that stores and reads cookies through the WebView cookie manager instead
 * of its own store. get also appends one extra name=value cookie from a PairHolder when that
 * holder is initialized and has a pair. getInstance creates the single instance lazily, and the
 * holder passed on the first call is the one used from then on.
 */
package app.core;

import android.util.Pair;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebCookieManager extends CookieManager {
    public static WebCookieManager instance;
    public PairHolder maintenanceStore;
    public android.webkit.CookieManager webCookieManager;

    @Override
    public final CookieStore getCookieStore() {
        // Always throws; there is no local store to expose.
        throw new UnsupportedOperationException();
    }

    public static WebCookieManager getInstance(PairHolder maintenanceCookieStore) {
        // Only the first call builds the instance. Later calls return it and ignore their
        // argument.
        if (instance == null) {
            WebCookieManager webCookieManager2 = new WebCookieManager((CookieStore) null, CookiePolicy.ACCEPT_ALL);
            webCookieManager2.webCookieManager = android.webkit.CookieManager.getInstance();
            webCookieManager2.maintenanceStore = maintenanceCookieStore;
            instance = webCookieManager2;
        }
        return instance;
    }

    public WebCookieManager(CookieStore store, CookiePolicy cookiePolicy) {
        super(store, cookiePolicy);
    }

    @Override
    public final void put(URI uri, Map<String, List<String>> map) {
        // A null uri or map is ignored without error.
        if (uri != null && map != null) {
            String uri2 = uri.toString();
            for (String headerName : map.keySet()) {
                // Header names are matched case-insensitively and null names are skipped. Each
                // value is stored separately for the full URI string.
                if (headerName != null && (headerName.equalsIgnoreCase("Set-Cookie") || headerName.equalsIgnoreCase("Set-Cookie2"))) {
                    for (String cookie : map.get(headerName)) {
                        this.webCookieManager.setCookie(uri2, cookie);
                    }
                }
            }
        }
    }

    @Override
    public final Map<String, List<String>> get(URI uri, Map<String, List<String>> map) {
        // A null uri throws IllegalArgumentException at the end instead of returning a map.
        if (uri != null) {
            HashMap hashMap = new HashMap();
            String cookie = this.webCookieManager.getCookie(uri.toString());
            if (cookie != null) {
                // The WebView cookie string is sent as one Cookie header value.
                hashMap.put("Cookie", Arrays.asList(new String[]{cookie}));
            }
            PairHolder maintenanceCookieStore = this.maintenanceStore;
            Pair pair = null;
            // An uninitialized holder logs a message and adds nothing.
            if (maintenanceCookieStore.initialized) {
                pair = maintenanceCookieStore.labels;
            } else {
                Logger2.log("MaintenanceCookieStore", "MaintenanceStore not initialized. Call init(Context) or save(Pair, Context) first.");
            }
            if (pair != null) {
                ArrayList arrayList = new ArrayList();
                if (hashMap.get("Cookie") != null) {
                    arrayList.addAll((Collection) hashMap.get("Cookie"));
                }
                // With a WebView cookie "x=1" and the pair ("a", "b"), the Cookie list becomes
                // ["x=1", "a=b"]. With no WebView cookie it becomes ["a=b"].
                arrayList.add((String) pair.first + "=" + (String) pair.second);
                hashMap.put("Cookie", arrayList);
            }
            return hashMap;
        }
        throw new IllegalArgumentException("Argument uri is null");
    }
}
