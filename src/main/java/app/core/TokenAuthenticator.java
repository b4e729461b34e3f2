/*
 * Answers an OkHttp authentication challenge by retrying the request with a Bearer header built
 * from the data source's name. It returns null, which tells OkHttp to give up, in these cases:
 * when offline, after a repeated 401, when the status is invalid or the name empty, on any error,
 * or when the request already carried that exact header.
 */
package app.core;

import java.util.Objects;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    public final DataSource5 dataSource;
    public final EventLogger syncCallback;

    public TokenAuthenticator(DataSource5 dataSource, EventLogger syncCallback) {
        this.dataSource = dataSource;
        this.syncCallback = syncCallback;
    }

    @Override
    public final Request authenticate(Route route, Response response) {
        if (!dataSource.isConnected()) {
            return null;
        }

        // Give up if the previous attempt was already rejected
        Response priorResponse = response.priorResponse();
        if (priorResponse != null && priorResponse.code() == 401) {
            return null;
        }

        try {
            TokenStatus status = dataSource.getStatus();
            if (!status.valid) {
                // Only an invalid status is reported to the logger; the other bail-outs are
                // silent.
                syncCallback.logReauthenticationFailed(status.message);
                return null;
            }
            if (Objects.equals(dataSource.getName(), "")) {
                return null;
            }
        } catch (Exception ignored) {
            return null;
        }

        String token = dataSource.getName();
        Request initialRequest = response.request();
        // Sending the same token again would only draw another 401, so an identical header ends
        // the retry; e.g. token abc gives "Bearer abc".
        if (
                initialRequest.header("Authorization") != null &&
                        initialRequest.header("Authorization").equals(String.format("Bearer %s", token))
        ) {
            return null;
        }
        Request.Builder authenticatedRequest = initialRequest.newBuilder();
        authenticatedRequest.header("Authorization", String.format("Bearer %s", token));
        return authenticatedRequest.build();
    }
}
