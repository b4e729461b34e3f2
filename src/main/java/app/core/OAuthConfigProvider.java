package app.core;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class OAuthConfigProvider implements HolderProvider {
    /**
     * Builds new URIs on every call. All three share the same realm base path, below the sign-in
     * server that the system property "mobility.authBaseUrl" (e.g. "http://127.0.0.1:8081/") names.
     */
    @Override
    public OAuthEndpoints getHolder() {
        String server = System.getProperty("mobility.authBaseUrl", "https://login.example/");
        Uri authUri = Uri.parse(server + "auth/realms/demo/protocol/openid-connect/auth");
        Intrinsics.checkNotNullExpressionValue(authUri, "parse(...)");
        Uri tokenUri = Uri.parse(server + "auth/realms/demo/protocol/openid-connect/token");
        Intrinsics.checkNotNullExpressionValue(tokenUri, "parse(...)");
        Uri logoutUri = Uri.parse(server + "auth/realms/demo/protocol/openid-connect/logout");
        return new OAuthEndpoints(authUri, tokenUri, logoutUri);
    }
}
