/*
 * Fills the form parameters of an OAuth 2.0 token request. grant_type, code and redirect_uri are
 * appended on every call, and code_verifier and scope only when they are set.
 */
package app.core;

import io.ktor.http.ParametersBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TokenRequestBuilder extends Lambda<Unit> implements Function1<ParametersBuilder, Unit> {
    public final String $code;
    public final String $codeVerifier;
    public final String $grantType;
    public final String $redirectUri;
    public final String $scope;

    /**
     * Leaves every captured value null, so code_verifier and scope are then left out.
     */
    public TokenRequestBuilder() {
        super(1);
        this.$grantType = null;
        this.$code = null;
        this.$redirectUri = null;
        this.$codeVerifier = null;
        this.$scope = null;
    }

    public TokenRequestBuilder(String grantType, String code, String redirectUri, String codeVerifier, String scope) {
        super(1);
        this.$grantType = grantType;
        this.$code = code;
        this.$redirectUri = redirectUri;
        this.$codeVerifier = codeVerifier;
        this.$scope = scope;
    }

    @Override
    public final Unit invoke(ParametersBuilder formParamsBuilder) {
        ParametersBuilder parameters = formParamsBuilder;
        Intrinsics.checkNotNullParameter(parameters, "$this$parameters");
        parameters.append("grant_type", this.$grantType);
        parameters.append("code", this.$code);
        parameters.append("redirect_uri", this.$redirectUri);
        String str = this.$codeVerifier;
        // Omitted when null, so a request without a verifier carries no code_verifier field at
        // all.
        if (str != null) {
            parameters.append("code_verifier", str);
        }
        String str2 = this.$scope;
        if (str2 != null) {
            parameters.append("scope", str2);
        }
        return Unit.INSTANCE;
    }
}
