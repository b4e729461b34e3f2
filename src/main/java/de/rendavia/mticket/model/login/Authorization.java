package de.rendavia.mticket.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * One authorization granted at login, with the header that carries it on requests.
 */
public class Authorization {

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("header")
    private AuthorizationHeader header;



    public AuthorizationHeader getHeader() {
        return header;
    }
}
