/*
 * Runs a GET request that can send HTTP Basic credentials taken from stored htaccess entries.
 * BaseHttpRequest's constructor calls setRequestMethod, and executeWithName calls
 * addAuthenticationHeader (when authentication is required) before the request is sent. After the
 * response arrives it calls handleResponseStatus, which treats a 401 as a logging event, not an
 * error. mHtaccessStorageEntry carries the entry chosen in addAuthenticationHeader over to
 * logWrongHtaccessStorageEntry, so the log can tell "no entry" apart from "entry rejected".
 */
package de.rendavia.mticket.request;

import android.content.Context;
import android.util.Base64;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.HttpResponseStatusException;
import app.core.ErrorReport;
import de.rendavia.mticket.model.manifest.SimpleHtaccessStorageEntry;
import de.rendavia.mticket.peer.LogMessagePeer;
import de.rendavia.mticket.peer.manifest.HtaccessStoragePeer;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

/**
 * A GET request that sends HTTP Basic credentials from the first stored htaccess entry matching
 * the URL. A 401 is only logged; any other status from 400 on throws.
 */
public abstract class GetRequest<T> extends BaseHttpRequest<T> {
    private static final String TAG = "BaseHttpRequest";

    /**
     * Remains null if no entry matched the URL, or if addAuthenticationHeader never ran because
     * authentication was not required.
     */
    private SimpleHtaccessStorageEntry mHtaccessStorageEntry;

    public GetRequest(final Context context, final URL url) {
        super(context, url);
    }

    @Override
    protected void setRequestMethod(final HttpURLConnection connection) {
        // The method is set from the superclass constructor, before this subclass is initialised.
        // If a ProtocolException occurs it is only logged, and the connection keeps
        // HttpURLConnection's default method, which is GET.
        try {
            connection.setRequestMethod("GET");
        } catch (final ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    /**
     * Without a matching entry no Authorization header is sent, and a 401 is logged as a missing
     * entry.
     */
    @Override
    protected void addAuthenticationHeader() {
        final HtaccessStoragePeer peer = new HtaccessStoragePeer(getContext(), DatabaseProvider.getInstance(getContext()));
        final List<SimpleHtaccessStorageEntry> entries = peer.getHtaccessStoreageEntries(mUrl);
        // Only the first matching entry is used, even when several match. NO_WRAP keeps the
        // encoded "username:password" on a single header line.
        if (entries.size() >= 1) {
            mHtaccessStorageEntry = entries.get(0);
            final String credentials = mHtaccessStorageEntry.getUsername() + ":" + mHtaccessStorageEntry.getPassword();
            mConnection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
        }
    }

    @Override
    protected void handleResponseStatus(final BaseHttpResponse response) throws HttpResponseStatusException {
        final int statusCode = response.getHttpResponseStatus().getStatusCode();
        // A 401 does not throw, so executeWithName goes on to the signature check and
        // createResponseObject with the 401 body. For example, 401 is only logged, 404 or 500
        // throws, and 200 passes.
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            logWrongHtaccessStorageEntry();
        } else if (statusCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
            throw new HttpResponseStatusException(response);
        }
    }

    /**
     * Saves a warning log message: either no entry was found for the URL, or the one sent was
     * rejected.
     */
    protected void logWrongHtaccessStorageEntry() {
        final ErrorReport logMessage;
        if (mHtaccessStorageEntry == null) {
            LogCat.w(TAG, "Authentication failed! No HtaccessStorageEntries available for " + mUrl);
            logMessage = new ErrorReport(ErrorReport.Level2.LEVEL_WARNING, "Found no HtaccessStorageEntries", getContext());
            logMessage.setMessage("Found no HtaccessStorageEntries for uri " + mUrl);
        } else {
            LogCat.w(TAG, "Authentication failed! The HtaccessStorageEntry for the host " + mHtaccessStorageEntry.getHost() + " seems to be wrong");
            logMessage = new ErrorReport(ErrorReport.Level2.LEVEL_WARNING, "Wrong HtaccessStorageEntry", getContext());
            logMessage.setMessage("Wrong HtaccessStorageEntry for uri " + mUrl + " host=" + mHtaccessStorageEntry.getHost()
                    + ", username= " + mHtaccessStorageEntry.getUsername() + ", realm= " + mHtaccessStorageEntry.getRealm());
        }
        // The stored message includes the host, username and realm, but not the password.
        new LogMessagePeer(DatabaseProvider.getInstance(getContext())).save(logMessage);
    }
}
