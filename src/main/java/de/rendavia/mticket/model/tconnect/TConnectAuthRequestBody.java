package de.rendavia.mticket.model.tconnect;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a TConnect authorize request: the login server and the request code its done URI carried.
 */
public class TConnectAuthRequestBody {

    @SerializedName("server_id")
    private final String serverId;
    @SerializedName("request_code")
    private final String requestCode;

    public TConnectAuthRequestBody(String serverId, String requestCode) {
        this.serverId = serverId;
        this.requestCode = requestCode;
    }
}
