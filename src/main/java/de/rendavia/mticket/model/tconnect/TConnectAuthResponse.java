package de.rendavia.mticket.model.tconnect;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a TConnect authorize request: the access token and the TConnect user it belongs to.
 */
public class TConnectAuthResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("email")
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
