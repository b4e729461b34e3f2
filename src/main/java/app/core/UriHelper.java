package app.core;

import java.net.IDN;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import android.net.Uri;

public class UriHelper {
    /**
     * Splits on "&" and then "=" and keeps only pairs with exactly one "=" and text on both sides.
     * For example "a=1&b&c=2=3&d=" yields {a=1}. A repeated key keeps its last value. Null input,
     * or input without any "=", gives an empty map.
     */
    public static HashMap parseQuery(String queryString) {
        HashMap map = new HashMap<String, String>();
        if( queryString != null && queryString.contains("=")){
            String[] vars = queryString.split("&");
            for (String var : vars) {
                String[] pair = var.split("=");
                if (pair.length == 2)
                    map.put(pair[0], pair[1]);
            }
        }
        return map;
    }

    public static String formatUrl(String strLoc) {
        // String location remains unmodified if it already contains a scheme:
        if ( !strLoc.contains("://")) {
            try {
                // prepare absolute URL (if it is relative):
                BackendConfig cur = BackendRegistry.getCurrentBackend();
                if ( !"/".equals(cur.getHost().substring(cur.getHost().length()-1)) && !"/".equals(strLoc.substring(0, 1)) ) {
                    strLoc = "/"+strLoc;
                }
                strLoc = new URL("https", cur.getHost(), strLoc).toString();
            } catch (java.net.MalformedURLException ex) {
                Logger2.log("UriHelper", "MalformedURLException in UriHelper.formatUrl() url=" + strLoc);
            }
        }
        return strLoc;
    }

    /**
     * An unset port (-1) becomes 443 for https or 80 for http, in any letter case. Any other
     * scheme stays at -1.
     */
    public static int effectivePort(URI uri) {
        int port = uri.getPort();
        if (port == -1) { // nicht gesetzt → aus Scheme ableiten
            if ("https".equalsIgnoreCase(uri.getScheme())) return 443;
            if ("http".equalsIgnoreCase(uri.getScheme())) return 80;
            return -1; // unbekanntes Scheme
        }
        return port;
    }

    public static URI normalizeUri(String urlStr) {
        URI uri;
        if( urlStr == null ) {
            return null;
        }

        try {
            uri = new URI(urlStr);
            URL url = null;

            try {
                url = new URL(urlStr);
            } catch (MalformedURLException e) {
                // throws MalformedURLException url is relative
            }

            String host = (url == null) ? (uri.isAbsolute() ? "" : null) : url.getHost();

            // Converts an internationalized host to its ASCII form. A relative URL keeps a null
            // host here; an absolute one without a URL handler passes "".
            String asciiHost = (host == null) ? null : IDN.toASCII(host);

            // create optimized URI using scheme, host & port.
            return new URI(uri.getScheme(), uri.getUserInfo(), asciiHost, uri.getPort(), uri.getPath(), uri.getQuery(), uri.getFragment());
        } catch (URISyntaxException e) {
            // an invalid URI yields null
            e.getMessage();
            int logLevel = Logger2.level;
        }

        return null;
    }

    public static boolean isSameOrigin(URI a, URI b) {
        if (a == null) return b == null;
        if (b == null) return false;

        // 1) Host: case-insensitive
        String ha = a.getHost(), hb = b.getHost();
        // Null hosts match only each other.
        if (ha == null ? hb != null : !ha.equalsIgnoreCase(hb)) return false;

        // 2) Port: effektiv (nach Default-Regeln)
        int pa = effectivePort(a), pb = effectivePort(b);
        if (pa != pb) return false;

        // 3) Scheme: case-insensitive
        String sa = a.getScheme(), sb = b.getScheme();
        if (sa == null ? sb != null : !sa.equalsIgnoreCase(sb)) return false;

        // 4) Path: exakt vergleichen
        String ap = a.getPath(), bp = b.getPath();
        if (ap == null) {
            if (bp != null) return false;
        } else {
            if (!ap.equals(bp)) return false;
        }

        // FRAGMENT & QUERY werden NICHT berücksichtigt.
        return true;
    }
    /**
     * A voucher link belongs to the backend when its host is the backend's host and it has a
     * path; the last path segment is the voucher code.
     */
    public static boolean isBackendMatchingUriHost(Uri uri, String backendHost) {
        return backendHost != null && backendHost.equals(uri.getHost()) && !uri.getPathSegments().isEmpty();
    }

    public static String getVoucherCodeID(Uri uri) {
        return uri.getLastPathSegment();
    }

    /** The values as an application/x-www-form-urlencoded body, in the map's order. */
    public static String convertMapToUrlEncodedParams(Map<String, String> values) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() != null ? entry.getValue() : "", "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
