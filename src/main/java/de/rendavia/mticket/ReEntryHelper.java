/*
 * Builds and parses the URIs that bring the user back from a browser into the app, using a scheme
 * made of the lowercased package name plus ".mobileshop". extractResultSegment accepts only URIs
 * with that scheme or "intent", host browser_done or browser_cancel, and exactly one path segment.
 * buildIntentUri writes the intent form of such a URI, and buildReEntryUrl wraps it as a parameter
 * of an encoded backend fallback URL. Each instance also keeps pending fragment requests keyed by
 * string.
 */
package de.rendavia.mticket;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.core.BackendConfig;
import app.core.BackendRegistry;
import app.core.FragmentNavigator;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Builds the URIs used to come back from the in-app browser and holds pending fragment requests.
 */
public class ReEntryHelper {

    /**
     * Resolves to "de.rendavia.mticket.ReEntryHelper.REQUEST_CODE".
     */
    public static final String REQUEST_CODE_KEY = ReEntryHelper.class.getName().concat(".REQUEST_CODE");

    /**
     * Derived from the class name in the same way as REQUEST_CODE_KEY, with ".REQUESTS" as the
     * suffix.
     */
    public static final String REQUESTS_KEY = ReEntryHelper.class.getName().concat(".REQUESTS");

    /**
     * Static, so a single counter is shared by all instances.
     */
    public static int nextRequestCode = 0;

    /**
     * Maps a string key to the fragment request still waiting for its result.
     */
    public final HashMap<String, FragmentRequest> pendingRequests = new HashMap<>();

    public final Context context;

    public final FragmentNavigator navigator;

    public ReEntryHelper(Context context, FragmentNavigator navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * Returns the single path segment of a <tt>browser_done</tt> or <tt>browser_cancel</tt> re-entry URI.
     *
     * @param context
     * @param data
     * @return segment, <tt>null</tt> if given data doesn't match
     */
    public static String extractResultSegment(final Context context, final Uri data) {
        if (null == data) {
            return null;
        }

        final String scheme = data.getScheme();

        if (null == scheme) {
            return null;
        }

        // Both sides are lowercased with a fixed locale, so the comparison doesn't depend on the
        // device language; for package a.b the expected scheme is a.b.mobileshop.
        final String expected = context.getPackageName().toLowerCase(Locale.GERMAN) + ".mobileshop";
        final String actual = scheme.toLowerCase(Locale.GERMAN);

        // The literal "intent" is compared against the scheme as given, not against its lowercased
        // form.
        if (!expected.equals(actual) &&
            !"intent".equals(scheme)) {

            return null;
        }

        final String authority = data.getHost();
        if (null == authority) {
            return null;
        }

        if (!"browser_done".equals(authority) &&
            !"browser_cancel".equals(authority)) {

            return null;
        }

        final List<String> segments = data.getPathSegments();
        // Example: scheme a.b.mobileshop, host browser_done and path /x give "x"; a path /x/y or
        // an empty path gives null.
        if (null == segments || 1 != segments.size()) {
            return null;
        }

        return segments.get(0);
    }

    /**
     * Returns the URL-encoded backend fallback URL that carries the intent URI as parameter.
     */
    public final String buildReEntryUrl(final String host, final String segment) {
        try {
            final StringBuilder builder = new StringBuilder();
            final BackendConfig backend = BackendRegistry.getCurrentBackend();
            URL fallbackUrl;
            try {
                fallbackUrl = new URL("https", backend.getHost(), "/index.php/mobile/webViews/appReEntryFallback");
            } catch (final MalformedURLException e) {
                e.getMessage();
                fallbackUrl = null;
            }

            // The intent URI is encoded once as the uri parameter, and then the whole string is
            // encoded again, so the inner URI ends up encoded twice.
            return URLEncoder.encode(builder.append(fallbackUrl).append("?uri=").append(URLEncoder.encode(buildIntentUri(host, segment), "UTF-8")).append("end").toString(), "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            // falls through to null
        }

        return null;
    }

    public final String buildIntentUri(final String host, final String segment) {
        final String name = context.getPackageName().toLowerCase(Locale.GERMAN) + ".mobileshop";

        return "intent://" + host + "/" + segment + "#Intent;scheme=" + name + ";";
    }

    /**
     * Holds a pending request of a fragment
     */
    public static class FragmentRequest {

        /**
         * Held weakly so that a pending request does not keep the fragment alive; get() returns
         * null once the fragment has been collected.
         */
        public final WeakReference<Fragment> fragment;

        public final int requestCode;

        public final Parcelable extraData;

        public FragmentRequest(final Fragment fragment, int requestCode, final Parcelable extra) {
            this.fragment = new WeakReference<>(fragment);
            this.requestCode = requestCode;
            this.extraData = extra;
        }
    }

    /**
     * Mutable holder for two URIs; both fields start out null.
     */
    public static class UriPair {
        public Uri first;
        public Uri second;
    }
}
