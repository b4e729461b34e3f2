package de.rendavia.mticket.model.tconnect;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a TConnect client auth request: the connect client id of the active backend.
 */
public class TClientAuthRequestBody {
    @SerializedName("client_id")
    private final String clientId;

    public TClientAuthRequestBody(String clientId) {
        this.clientId = clientId;
    }
}
