/*
 * Base for JSON requests that are authenticated and HMAC-SHA512 signed. Auth headers are chosen
 * from the session's auth type. signRequest hashes the body, then signs it together with the host,
 * port, path and a fixed list of headers, so headers such as Authorization must be set before
 * signing to be covered. Responses are checked against their own signature header, and status
 * codes map to returns or a HttpResponseStatusException. Every key and session value comes from
 * the current backend and the service locator.
 */
package app.core;

import android.content.Context;

import com.google.gson.JsonSyntaxException;

import de.rendavia.mticket.crypto.HashAlgorithms;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.exception.HttpResponseStatusException;
import de.rendavia.mticket.exception.InvalidSignatureException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class SignedRequest<T> extends BaseRequest<T> {

    /**
     * One formatter is shared by all instances; SimpleDateFormat is not thread-safe, so
     * signRequest formats inside a lock on it.
     */
    public static final SimpleDateFormat DATE_FORMAT;

    static {
        DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Only the constructor that takes a body enables this; with the other constructor it stays
     * false and a 401 never starts re-login handling.
     */
    public boolean reauthEnabled;

    public SignedRequest(Context context, URL url, String body) {
        super(context, url);

        reauthEnabled = true;
        // Reads the request method from the connection that the superclass has set up, so it has
        // to run after super.
        setBody(body);
    }

    public SignedRequest(Context context, URL url) {
        super(context, url);
    }

    @Override
    public final void addAuthHeaders() throws AuthRequiredException {
        // ordinal of the session's auth type: 0 bearer token, 2 stored authorizations, 3 anonymous
        final int authType = ServiceLocator.get(context).getMobileShopSession().getAuthType().ordinal();

        // Ordinal 1, or any value not listed, throws AuthRequiredException.
        switch (authType) {
            case 0:
                connection.addRequestProperty("Authorization", "Bearer " + ServiceLocator.get(context).getMobileShopSession().getTconnectAccessToken());
                addDeviceIdentifier();
                break;
            case 2:
                // Each stored authorization adds its own header; addRequestProperty appends values
                // and does not replace them.
                for (final Authorization authorization : ServiceLocator.get(context).getMobileShopSession().getStoredAuthorizations()) {
                    final AuthorizationHeader header = authorization.toHeader();
                    connection.addRequestProperty(header.getName(), header.toHeaderValue());
                }
                addDeviceIdentifier();
                break;
            case 3:
                connection.addRequestProperty("X-TICKeos-Anonymous", "1");
                addDeviceIdentifier();
                break;
            default:
                throw new AuthRequiredException("Authentication required for Endpoint: " + url.getPath());
        }
    }

    public final void addDeviceIdentifier() {
        // Checks first, so calling this more than once never adds a second device identifier.
        if (!connection.getRequestProperties().containsKey("Device-Identifier")) {
            connection.addRequestProperty("Device-Identifier", DeviceIdUtil.getHashedDeviceId(context));
        }
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    @Override
    public final void signRequest() {
        // The signed date comes from the network time utility, not the device clock.
        final Date now = new Date(ServiceLocator.get(context).getNetworkTimeUtils().currentTime());
        final String dateHeader;
        synchronized (DATE_FORMAT) {
            dateHeader = DATE_FORMAT.format(now);
        }
        connection.setRequestProperty("X-Eos-Date", dateHeader);

        // A null body is signed as, and replaced by, the empty string.
        if (body == null) {
            body = "";
        }
        String partialSignature = HashAlgorithms.getHmacSha512(body, BackendRegistry.getCurrentBackend().getApplicationKey());
        // Falls back to the scheme's default port, so an https URL without an explicit port is
        // signed with 443.
        final int port = connection.getURL().getPort() == -1 ? connection.getURL().getDefaultPort() : connection.getURL().getPort();
        // Fields are joined with "|" in a fixed order: body hash, host, port, path with optional
        // query, date, Content-Type, Authorization, anonymous flag, SSO and User-Agent.
        StringBuilder stringToSign = StringUtils.concatToBuilder(partialSignature, "|")
                .append(connection.getURL().getHost()).append("|")
                .append(port).append("|");

        // The "?" and the query are added only when a query exists.
        if (connection.getURL().getQuery() != null) {
            stringToSign.append(connection.getURL().getPath() + "?" + connection.getURL().getQuery());
        } else {
            stringToSign.append(connection.getURL().getPath());
        }

        // A missing header adds an empty field, so the number of fields never changes.
        String headerValue = connection.getRequestProperty("X-Eos-Date");

        stringToSign.append("|").append(headerValue == null ? "" : headerValue).append("|");

        headerValue = connection.getRequestProperty("Content-Type");
        stringToSign.append(headerValue == null ? "" : headerValue).append("|");

        headerValue = connection.getRequestProperty("Authorization");
        stringToSign.append(headerValue == null ? "" : headerValue).append("|");

        headerValue = connection.getRequestProperty("X-TICKeos-Anonymous");
        stringToSign.append(headerValue == null ? "" : headerValue).append("|");

        headerValue = connection.getRequestProperty("X-EOS-SSO");
        stringToSign.append(headerValue == null ? "" : headerValue).append("|");

        headerValue = connection.getRequestProperty("User-Agent");
        stringToSign.append(headerValue == null ? "" : headerValue);

        String signature = HashAlgorithms.getHmacSha512(stringToSign.toString(), BackendRegistry.getCurrentBackend().getApplicationKey());
        connection.setRequestProperty("X-Api-Signature", signature);
    }

    @Override
    public final void verifySignature(final ErrorPayload response) throws InvalidSignatureException {
        // The expected signature is the HMAC of the body hash, the date header and the content
        // type, joined with "|".
        final String partialSignature = HashAlgorithms.getHmacSha512(response.message, BackendRegistry.getCurrentBackend().getApplicationKey());
        final String dateHeader = response.getExtraString("X-Eos-Date");
        final StringBuilder stringToSign =
                StringUtils.concatToBuilder(partialSignature, "|")
                        .append(dateHeader == null ? "" : dateHeader).append("|");

        if (response.getExtraString("Content-Type") != null) {
            stringToSign.append(response.getExtraString("Content-Type"));
        } else {
            // When the response has no Content-Type, "application/json" is used in its place.
            stringToSign.append("application/json");
        }

        final String signature =
                HashAlgorithms.getHmacSha512(stringToSign.toString(), BackendRegistry.getCurrentBackend().getApplicationKey());

        final String headerApiSignature = response.getExtraString("X-Api-Signature");
        // The comparison ignores case; a missing signature header always fails because
        // equalsIgnoreCase(null) is false.
        if (!signature.equalsIgnoreCase(headerApiSignature)) {
            throw new InvalidSignatureException("API-Signature " + headerApiSignature + " of Server response is invalid");
        }
    }

    @Override
    public final void checkResponse(final ErrorPayload response) throws HttpResponseStatusException {
        final MobileShopSession session = ServiceLocator.get(context).getMobileShopSession();
        final HttpResponseStatus httpResponseStatus = response.status;

        // 200, 204 and 404 return normally. 401 and every other code throw.
        switch (httpResponseStatus.getStatusCode()) {
            case 200:
            case 204:
                return;

            case 401:
                // Starts login-failure handling only when re-auth is enabled and the session uses
                // an account login that has credentials; the exception is thrown either way.
                if (reauthEnabled && session.usesAccountLogin() && session.hasCredentials()) {
                    session.handleLoginFailure(true, new NoopLogoutListener());
                }
                throw new HttpResponseStatusException(response);

            case 404:
                return;

            default:
                if (response.message != null && !response.message.isEmpty()) {
                    try {
                        // A body in ErrorDialog form is attached to the status, so callers of the
                        // exception can show it.
                        final ErrorDialog error = (ErrorDialog) JsonSupport.gson.fromJson(response.message, ErrorDialog.class);
                        httpResponseStatus.setErrorDialog(error);
                    } catch (JsonSyntaxException e) {
                        // body is not an error dialog; the status alone is reported
                        int logLevel = Logger2.level;
                    }
                }
                throw new HttpResponseStatusException(response);
        }
    }

    public enum HttpMethod {GET, PUT, DELETE, POST}

    public final void setBody(String body) {
        final HttpURLConnection connection = this.connection;
        // POST replaces a null or empty body with "{}". PUT stores the body as given. Other
        // methods keep whatever body was there before.
        if (connection.getRequestMethod().equals("POST")) {
            this.body = (body == null || body.length() == 0) ? "{}" : body;
        } else if (connection.getRequestMethod().equals("PUT")) {
            this.body = body;
        }

        // The content type is set for every method, including those that send no body.
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (this.body == null) {
            connection.setRequestProperty("Content-Length", "0");
        } else {
            // The length is the byte count from getBytes(), not the character count, so a
            // multibyte character counts more than once.
            connection.setRequestProperty("Content-Length", String.valueOf(this.body.getBytes().length));
        }
    }
}
