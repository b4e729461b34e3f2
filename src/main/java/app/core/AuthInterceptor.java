package app.core;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Converter2 {

    public final RuntimeConfig tokenProvider;
    public final DataSource5 tokenSource;
    public final TicketStore2 authSession;

    public AuthInterceptor(RuntimeConfig tokenProvider) {
        Preconditions2.checkNotNull(tokenProvider);
        this.tokenProvider = tokenProvider;
        this.tokenSource = null;
        this.authSession = null;
    }

    public AuthInterceptor(DataSource5 tokenSource) {
        Preconditions2.checkNotNull(tokenSource);
        this.tokenProvider = null;
        this.tokenSource = tokenSource;
        this.authSession = null;
    }

    /** The mobile API's client: the bearer is the access token of the customer's auth session. */
    public AuthInterceptor(TicketStore2 authSession) {
        Preconditions2.checkNotNull(authSession);
        this.tokenProvider = null;
        this.tokenSource = null;
        this.authSession = authSession;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {

        // Get the request from the chain.
        Request request = chain.request();

        // If the request already has an authorization header, leave it unchanged.
        if (request.headers().values("Authorization").size() > 0)
            return chain.proceed(request);

        // Add the authorization header with the token to the request.
        Request.Builder requestBuilder = request.newBuilder();
        // A request that already has an Authorization header goes on untouched, whatever its
        // value. Otherwise the token is read again for each request, so a new token applies from
        // the next call.
        requestBuilder.header("Authorization", String.format("Bearer %s", authSession != null ? accessToken() : tokenProvider != null ? tokenProvider.getName() : tokenSource.getName()));


        return chain.proceed(requestBuilder.build());
    }

    private String accessToken() throws IOException {
        try {
            AuthTokens tokens = (AuthTokens) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> authSession.getActiveTicket(continuation));
            return tokens != null ? tokens.getAccessToken() : null;
        } catch (InterruptedException e) {
            throw new java.io.InterruptedIOException(e.toString());
        }
    }
}
