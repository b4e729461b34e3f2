package de.rendavia.mticket.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * The HTTP header an authorization is sent in: header name, scheme (e.g. "Bearer") and token.
 */
public class AuthorizationHeader {

    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getHttpHeaderName() {
        return name;
    }

    /**
     * The header's value: scheme and token separated by a space, e.g. "Bearer abc".
     */
    public String getHttpHeaderValue() {
        return type + " " + value;
    }
}
