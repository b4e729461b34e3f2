package de.rendavia.mticket.model.tconnect;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a TConnect client auth request: the access token issued for the client.
 */
public class TClientAuthResponse {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
