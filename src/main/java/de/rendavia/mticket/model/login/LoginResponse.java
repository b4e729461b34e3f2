package de.rendavia.mticket.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to a login: the authorizations to send with later requests, and a message.
 */
public class LoginResponse {

    @SerializedName("authorization_types")
    private List<Authorization> authorizations;
    @SerializedName("message")
    private String message;

    public List<Authorization> getAuthorizations() {
        return authorizations;
    }

    public void setAuthorizations(List<Authorization> authorizations) {
        this.authorizations = authorizations;
    }

}
