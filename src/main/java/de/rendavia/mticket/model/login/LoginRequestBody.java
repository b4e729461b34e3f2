/*
 * Builds the login request body. When serialized with Gson, it nests the user name and password
 * under a "credentials" object: {"credentials":{"username":…,"password":…}}.
 */
package de.rendavia.mticket.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a login request: the customer's credentials.
 */
public class LoginRequestBody {

    @SerializedName("credentials")
    private final Credentials credentials;

    public LoginRequestBody(String username, String password) {
        this.credentials = new Credentials(username, password);
    }

    /**
     * The class is static, so Gson can serialize it without an enclosing instance. The fields are
     * final and set only by the constructor.
     */
    static class Credentials {
        @SerializedName("username")
        private final String username;
        @SerializedName("password")
        private final String password;

        Credentials(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }
}
