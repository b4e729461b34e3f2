package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The authorizations of a login as JSON: sent Base64-encoded in the "authorization" parameter of
 * web shop URLs (BackendConfig.appendAuthorizationParameter) and read back from the login-done
 * URL (PurchaseWebViewClient). Twin of the shop's LoginResponse.
 */
public class AuthorizationResponse {

    @SerializedName("authorization_types")
    private List<Authorization> authorizations;

    public List<Authorization> getAuthorizations() {
        return authorizations;
    }

    public void setAuthorizations(List<Authorization> authorizations) {
        this.authorizations = authorizations;
    }
}
