/*
 * Base for GET requests that authenticate with HTTP Basic credentials looked up by the target URL.
 * addAuthHeaders blocks on a repository query keyed by protocol, port and host, keeps the first
 * match in htaccessStorageEntry and sets the Authorization header from it. checkResponse later
 * reads that same field to tell a missing entry from a wrong one when the server answers 401.
 * Signing and signature checks do nothing, and statuses other than 200 and 401 raise
 * HttpResponseStatusException.
 */
package app.core;

import android.content.Context;
import android.util.Base64;

import de.rendavia.mticket.exception.HttpResponseStatusException;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public abstract class BasicAuthRequest<T> extends BaseRequest<T> {

    /**
     * Null until addAuthHeaders finds a match; checkResponse reads it, so addAuthHeaders has to
     * run first for the 401 report to pick the right case.
     */
    public HtaccessEntry htaccessStorageEntry;

    @Override
    public final void addAuthHeaders() {
        HtaccessRepository repository = ServiceLocator.get(context).getHtaccessRepository();
        int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
        List<HtaccessEntry> list;
        try {
            // Runs the suspending repository query on the calling thread and waits for it; an
            // interrupt while waiting is rethrown unchecked.
            list = (List<HtaccessEntry>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.getByProtocolPortHost(url.getProtocol(), port, url.getHost(), continuation));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // When several entries share protocol, port and host, only the first is used. With none,
        // no header is set and the field stays null.
        if (list.size() >= 1) {
            htaccessStorageEntry = list.get(0);
            // The header value is "Basic " plus the Base64 of username:password without line
            // breaks; getBytes() uses the platform default charset.
            String authHeaderSuffix = TextUtils2.concatStrings(
                    "Basic ",
                    Base64.encodeToString((htaccessStorageEntry.getUsername() + ":" + htaccessStorageEntry.getPassword()).getBytes(), Base64.NO_WRAP)
            );
            connection.setRequestProperty("Authorization", authHeaderSuffix);
        }
    }

    @Override
    public final void signRequest() {
    }

    @Override
    public final void verifySignature(ErrorPayload result) {
    }

    @Override
    public final void checkResponse(ErrorPayload errorPayload) throws HttpResponseStatusException {
        // A 401 is only logged and reported, not thrown, so the caller carries on; a 200 passes
        // silently.
        switch (errorPayload.status.getStatusCode()) {
            case 401:
                final ErrorReport.Level2 warning = ErrorReport.Level2.LEVEL_WARNING;
                // No stored credentials matched this URL, so the report says entries are missing.
                if (htaccessStorageEntry == null) {
                    final URL url = this.url;
                    final Context context = this.context;

                    final String detail = "Found no HtaccessStorageEntries for uri "+ url.toString();

                    {
                        Logger2.log("BaseHttpRequest", "logMissingHtaccessStorageEntry() " +
                                "Authentication failed! No HtaccessStorageEntries available for " + url.toString());

                        LogMessage event = new ErrorReport(warning, "Found no HtaccessStorageEntries", context);
                        event.setDetails(detail);
                        new LogSink(context).report(event);
                    }
                } else {

                    // A stored entry was sent and still rejected; the report names its host,
                    // username and realm but not the password.
                    final URL url = this.url;
                    final Context context = this.context;

                    final String detail = "Wrong HtaccessStorageEntry for uri "+ url.toString()
                            +" host="+htaccessStorageEntry.getHost()+", username= "+htaccessStorageEntry.getUsername()
                            +", realm= "+htaccessStorageEntry.getRealm();

                    {
                        Logger2.log("BaseHttpRequest", "logWrongHtaccessStorageEntry() " +
                                "Authentication failed! The HtaccessStorageEntry for the host " +
                                htaccessStorageEntry.getHost() + " seems to be wrong");

                        LogMessage event = new ErrorReport(warning, "Wrong HtaccessStorageEntry", context);
                        event.setDetails(detail);
                        new LogSink(context).report(event);
                    }
                }
                break;
            case 200:
                break;
            default:
                throw new HttpResponseStatusException(errorPayload);
        }
    }

    @Override
    public final void configureConnection(final HttpURLConnection connection) {
        try {
            // Every request of this kind is sent as GET.
            connection.setRequestMethod("GET");
        } catch (ProtocolException e) {
            e.printStackTrace();
        }
    }

    public BasicAuthRequest(final Context context, final URL url) {
        super(context, url);
    }
}
