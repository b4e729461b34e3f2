package app.core;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class OAuthConfigProvider implements HolderProvider {
    /**
     * Builds new URIs on every call. All three share the same realm base path.
     */
    @Override
    public OAuthEndpoints getHolder() {
        Uri authUri = Uri.parse("https://login.example/auth/realms/demo/protocol/openid-connect/auth");
        Intrinsics.checkNotNullExpressionValue(authUri, "parse(...)");
        Uri tokenUri = Uri.parse("https://login.example/auth/realms/demo/protocol/openid-connect/token");
        Intrinsics.checkNotNullExpressionValue(tokenUri, "parse(...)");
        Uri logoutUri = Uri.parse("https://login.example/auth/realms/demo/protocol/openid-connect/logout");
        return new OAuthEndpoints(authUri, tokenUri, logoutUri);
    }
}
