package de.rendavia.mticket.request;

import android.content.Context;

import app.core.HttpResponseStatus;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.crypto.HashAlgorithms;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.exception.HttpResponseStatusException;
import de.rendavia.mticket.exception.InvalidSignatureException;
import de.rendavia.mticket.helper.DeviceId;
import de.rendavia.mticket.model.login.Authorization;
import de.rendavia.mticket.model.login.AuthorizationHeader;
import de.rendavia.mticket.model.login.LoginRequestBody;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.model.ticket.security.TicketSecurityInitialisationListener;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import de.rendavia.mticket.request.login.LoginRequest;
import de.rendavia.mticket.session.LoggingLogoutCallback;
import de.rendavia.mticket.session.MobileShopSession;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A HTTP Request for all requests of the TICKeos service.
 * <p/>
 * For all these requests, a X-Api-Signature header is added.
 * <p/>
 * The method {@link #setData(String, String)} sets <ul> <li>the request body,
 * which is "{}" for POST requests without a body and is taken as given for
 * PUT requests <li>the content type, by default "application/json;
 * charset=utf-8" <li>the Content-Length, which is set to "0" if there is no
 * request body. </ul>
 * <p/>
 * The current date and time are set as X-Eos-Date header to the corresponding
 * HTTP request and are part of the request signature.
 */
public abstract class TickeosRequest<T> extends BaseHttpRequest<T> implements TicketSecurityInitialisationListener {
    private static final String TAG = "TickeosRequest";

    /**
     * This formatter is shared by all requests. The static block sets it to GMT, so the literal
     * 'GMT' in the pattern matches the printed time.
     */
    protected static final SimpleDateFormat DATE_FORMAT_RFC_1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);

    private CountDownLatch mTicketSecurityInitLatch;

    protected static final String CONTENT_TYPE_DEFAULT = "application/json";
    protected static final String CONTENT_TYPE_VALUE_CHARSET_UTF8 = "application/json; charset=utf-8";
    protected static final String CONTENT_TYPE_VALUE_URL_ENCODED = "application/x-www-form-urlencoded";
    protected static final String CONTENT_TYPE_KEY = "Content-Type";
    protected static final String CONTENT_LENGTH_KEY = "Content-Length";
    protected static final String EOS_DATE_KEY = "X-Eos-Date";
    protected static final String API_SIGNATURE_KEY = "X-Api-Signature";

    /**
     * By default a 401 ends an authenticated session, see handleResponseStatus.
     */
    protected boolean mAutoLogout = true;

    public enum RequestMethod {
        GET("GET"), PUT("PUT"), DELETE("DELETE"), POST("POST");

        public String key;

        RequestMethod(String key) {
            this.key = key;
        }
    }

    static {
        DATE_FORMAT_RFC_1123.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Creates a TICKeos HTTP Request for the specified {@link URL}.
     *
     * @param context The {@link Context} to which this Request is connected to.
     * @param url     The {@link URL} of the TICKeos API
     */
    public TickeosRequest(final Context context, final URL url) {
        super(context, url);

        // With no body given, a POST is sent as "{}" and other methods get Content-Length 0.
        setData("", CONTENT_TYPE_VALUE_CHARSET_UTF8);
    }

    /**
     * @param requestBody The request body that shall be set, only used if the
     *                    request method is POST or PUT
     */
    public TickeosRequest(final Context context, final URL url, String requestBody) {
        super(context, url);
        setData(requestBody, CONTENT_TYPE_VALUE_CHARSET_UTF8);

    }

    public TickeosRequest(final Context context, final URL url, final String requestBody, final String contentType) {
        super(context, url);
        setData(requestBody, contentType);
    }

    /**
     * @param connection the HTTP Connection (containing the X-Eos-Date header) for
     *                   this request
     * @param value      the String to be signed
     * @return the generated X-Api-Signature
     */
    private static String getApiSignatureForRequest(final HttpURLConnection connection, final String value) {
        // The signature is two-stage. First an HMAC-SHA512 of the body, then an HMAC over that
        // hash joined by "|" with the request fields. The receiver must build the same string, so
        // the field order cannot change.
        String hash = HashAlgorithms.getHmacSha512(value, BackendManager.getActiveBackend().getAPIKey());

        final URL url = connection.getURL();
        int port = url.getPort();
        if (port == -1) {
            port = url.getDefaultPort();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(hash);
        sb.append("|");
        sb.append(connection.getURL().getHost());
        sb.append("|");
        sb.append(port);
        sb.append("|");
        // The query is appended with "?" only when present, so path "/a" with query "b=1" signs as
        // "/a?b=1" and plain "/a" stays "/a".
        if (connection.getURL().getQuery() != null) {
            sb.append(connection.getURL().getPath() + "?" + connection.getURL().getQuery());
        } else {
            sb.append(connection.getURL().getPath());
        }
        sb.append("|");
        // Missing headers are signed as "" so that every field keeps its position between the
        // separators.
        sb.append(convertNullToEmptyString(connection.getRequestProperty(EOS_DATE_KEY)));
        sb.append("|");
        sb.append(convertNullToEmptyString(connection.getRequestProperty(CONTENT_TYPE_KEY)));
        sb.append("|");
        sb.append(convertNullToEmptyString(connection.getRequestProperty("Authorization")));
        sb.append("|");
        sb.append(convertNullToEmptyString(connection.getRequestProperty("X-TICKeos-Anonymous")));
        sb.append("|");
        sb.append(convertNullToEmptyString(connection.getRequestProperty("X-EOS-SSO")));
        sb.append("|");
        sb.append(convertNullToEmptyString(connection.getRequestProperty("User-Agent")));
        return HashAlgorithms.getHmacSha512(sb.toString(), BackendManager.getActiveBackend().getAPIKey());
    }

    private static String getApiSignatureForResponse(final BaseHttpResponse response) {
        // The response signature covers the body hash, X-Eos-Date and Content-Type.
        String hash = HashAlgorithms.getHmacSha512(response.getBody(), BackendManager.getActiveBackend().getAPIKey());

        StringBuilder sb = new StringBuilder();
        sb.append(hash);
        sb.append("|");
        sb.append(convertNullToEmptyString(response.getHeaderByName(EOS_DATE_KEY)));
        sb.append("|");
        // An absent Content-Type is signed as "application/json", not as "".
        if (response.getHeaderByName(CONTENT_TYPE_KEY) != null) {
            sb.append(response.getHeaderByName(CONTENT_TYPE_KEY));
        } else {
            sb.append(CONTENT_TYPE_DEFAULT);
        }

        return HashAlgorithms.getHmacSha512(sb.toString(), BackendManager.getActiveBackend().getAPIKey());
    }

    private static String convertNullToEmptyString(final String str) {
        return str == null ? "" : str;
    }

    protected void addAnonymousHeader() {
        mConnection.addRequestProperty("X-TICKeos-Anonymous", "1");
        addDeviceIdentifierHeader();
    }

    @Override
    protected void addAuthenticationHeader() throws AuthRequiredException {
        switch (MobileShopSession.getAuthType(getContext())) {
            case ANONYMOUS:
                addAnonymousHeader();
                break;
            case TCONNECT:
                addTConnectHeader();
                break;
            case AUTHORIZATION:
                addAuthorizationHeader();
                break;
            case USER_PASSWORD:
                // The stored username and password are exchanged for authorization tokens. If that
                // fails, the request stops with AuthRequiredException.
                if (!migrateFromUsernamePasswortToAuthorizationToken(MobileShopSession.getUsernameOrNull(getContext()),
                        MobileShopSession.getPasswordOrNull(getContext()))) {
                    throw new AuthRequiredException("Migration from username / password to authorization token failed");
                }
                // redo this method
                addAuthenticationHeader();
                break;
            default:
                throw new AuthRequiredException("Authentication required for Endpoint: " + mUrl.getPath());
        }
    }

    protected void addAuthorizationHeader() {
        for (Authorization authorization : MobileShopSession.getAuthorization(getContext())) {
            AuthorizationHeader header = authorization.getHeader();
            mConnection.addRequestProperty(header.getHttpHeaderName(), header.getHttpHeaderValue());
        }
        addDeviceIdentifierHeader();
    }

    protected void addDeviceIdentifierHeader() {
        // prevent overriding of already calculated devIds
        Map<String, List<String>> reqHeaders = mConnection.getRequestProperties();
        // Every auth branch calls this method, and the USER_PASSWORD branch can run twice. This
        // check makes sure the header is added once per connection.
        if (reqHeaders.containsKey("Device-Identifier")) {
            return;
        }

        Backend activeBackend = BackendManager.getActiveBackend();
        String deviceId;

        if (activeBackend.hasTicketSecurityProvider()) {
            TicketSecurityProvider ticketSecurityProvider = activeBackend.getTicketSecurityProvider(getContext());
            if (!ticketSecurityProvider.isInitialisationDone()) {
                try {
                    // The listener is registered before initialisation starts. The callbacks only
                    // count down once the latch exists.
                    mTicketSecurityInitLatch = new CountDownLatch(1);
                    ticketSecurityProvider.addInitialisationListener(this);
                    ticketSecurityProvider.startInitialisation(getContext());
                    // This blocks the calling thread for at most 20 seconds. After a timeout or an
                    // interrupt, the request goes on with whatever identifier the provider
                    // returns.
                    mTicketSecurityInitLatch.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // continue
                }
            }
            deviceId = ticketSecurityProvider.getDeviceIdentifier();
        } else {
            deviceId = DeviceId.getHashedDeviceId(getContext());
        }
        mConnection.addRequestProperty("Device-Identifier", deviceId);
    }

    @Override
    protected void addRequestSignature() {

        // X-Eos-Date has to be on the connection before signing, because getApiSignatureForRequest
        // reads it back from there. Headers added after this call are not covered by the
        // signature.
        final String date;
        synchronized (DATE_FORMAT_RFC_1123) {
            date = DATE_FORMAT_RFC_1123.format(new Date(ServiceUtils.getRealTime()));
        }
        mConnection.setRequestProperty(EOS_DATE_KEY, date);
        // A null body is signed as "", so the inner HMAC always gets a string.
        if (mRequestBody == null) {
            mRequestBody = "";
        }
        mConnection.setRequestProperty(API_SIGNATURE_KEY, getApiSignatureForRequest(mConnection, mRequestBody));
    }

    protected void addTConnectHeader() {
        String accessToken = MobileShopSession.getTConnectAccessToken(getContext());
        mConnection.addRequestProperty("Authorization", "Bearer " + accessToken);
        addDeviceIdentifierHeader();
    }

    @Override
    protected void checkResponseSignature(final BaseHttpResponse response) throws InvalidSignatureException {
        String serverEosDate = getApiSignatureForResponse(response);
        String clientEosDate = response.getHeaderByName(API_SIGNATURE_KEY);

        // The signatures are compared case-insensitively. A response without X-Api-Signature gives
        // null here, which never matches, so it is rejected.
        if (!serverEosDate.equalsIgnoreCase(clientEosDate)) {
            throw new InvalidSignatureException("API-Signature " + clientEosDate + " of Server response is invalid");
        }
    }

    @Override
    protected void handleResponseStatus(final BaseHttpResponse response) throws HttpResponseStatusException {
        int responseCode = response.getHttpResponseStatus().getStatusCode();
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_NO_CONTENT:
            // 404 counts as an accepted status and raises no exception.
            case HttpURLConnection.HTTP_NOT_FOUND:
                // accepted response cases
                return;

            // Handle HTTP_UNAUTHORIZED
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // The session is ended only when auto-logout is on and a registered, authenticated
                // session exists. A 401 always throws either way.
                if (mAutoLogout && MobileShopSession.isCurrentAuthTypeRegistered(getContext()) && MobileShopSession.isAuthenticated(getContext())) {
                    MobileShopSession.logout(getContext(), true, new LoggingLogoutCallback());
                }
                throw new HttpResponseStatusException(response);
            default:
                throw new HttpResponseStatusException(response);
        }
    }

    /**
     * Try to perform login to create an Authentication Token for given
     * credentials according to the Request
     * {@link LoginRequest#create(Context, LoginRequestBody)} and store the
     * received Authorizations in the session. On a 401 response the current
     * session is logged out.
     *
     * @param username The Username to be used for the login
     * @param password The Password to be used for the login
     * @return true if the password could be replaced by an Authorization Token
     */
    protected boolean migrateFromUsernamePasswortToAuthorizationToken(String username, String password) {
        final LoginRequestBody loginBody = new LoginRequestBody(username, password);
        BaseHttpRequest<LoginResponse> request = LoginRequest.create(getContext(), loginBody);

        try {
            LoginResponse response = request.executeWithName("LoginRequest");
            // The stay-logged-in choice follows whether a password had been stored. The password
            // is then deleted, because the token replaces it.
            boolean stayLoggedIn = MobileShopSession.isPasswordStored(getContext());
            MobileShopSession.login(getContext(), username, response.getAuthorizations(), stayLoggedIn);
            MobileShopSession.deletePassword(getContext());
            return true;
        } catch (HttpResponseStatusException e) {
            HttpResponseStatus httpResponseStatus = e.getStatus();
            // Only a 401 during migration ends the session. Other failures just return false.
            if (httpResponseStatus != null && httpResponseStatus.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                MobileShopSession.logout(getContext(), true, new LoggingLogoutCallback());
            }
        } catch (InvalidSignatureException | IOException | AuthRequiredException e) {
            // return false
        }
        return false;
    }

    @Override
    public void onTicketSecurityInitialisationFailed(int errorCode, String errorMessage) {
        // The listener is removed and the waiting request thread is released, whether
        // initialisation succeeded or failed.
        if (mTicketSecurityInitLatch != null) {
            BackendManager.getActiveBackend().getTicketSecurityProvider(getContext()).removeInitialisationListener(this);
            mTicketSecurityInitLatch.countDown();
        }
    }

    @Override
    public void onTicketSecurityInitialisationSuccessful() {
        if (mTicketSecurityInitLatch != null) {
            BackendManager.getActiveBackend().getTicketSecurityProvider(getContext()).removeInitialisationListener(this);
            mTicketSecurityInitLatch.countDown();
        }
    }

    /**
     * If an 401 Unauthorized occurs and a session is connected to this
     * request, this value defines, if the session should be ended.
     *
     * @param autoLogout true, if user should be logged out automatically, otherwise
     *                   false
     */
    @SuppressWarnings("unused")
    public void setAutoLogout(final boolean autoLogout) {
        mAutoLogout = autoLogout;
    }

    /**
     * Sets the request body, the content type and the Content-Length.
     *
     * @param requestBody the request body that shall be set, only used if the
     *                    request method is POST or PUT
     * @param contentType the content type that shall be set
     */
    protected void setData(final String requestBody, final String contentType) {
        //set the request body
        if (mConnection.getRequestMethod() == RequestMethod.POST.key) { // if POST
            //check that a request body is set in any case
            mRequestBody = requestBody == null || requestBody.length() == 0 ? "{}" : requestBody;
        } else if (mConnection.getRequestMethod() == RequestMethod.PUT.key) {
            // A PUT body is kept as given, including null. For other methods mRequestBody is left
            // untouched.
            mRequestBody = requestBody;
        }

        //set the content-type
        this.mConnection.setRequestProperty(CONTENT_TYPE_KEY, contentType);

        // set the content-length
        if (mRequestBody == null) {
            this.mConnection.setRequestProperty(CONTENT_LENGTH_KEY, "0");
        } else {
            // Content-Length counts encoded bytes, not characters. With Android's default UTF-8,
            // "{}" gives 2 and "ä" gives 2.
            this.mConnection.setRequestProperty(CONTENT_LENGTH_KEY, String.valueOf(mRequestBody.getBytes().length));
        }
    }

    @Override
    protected boolean isAuthenticationRequired() {
        // Every TICKeos request needs authentication unless a subclass overrides this.
        return true;
    }
}
