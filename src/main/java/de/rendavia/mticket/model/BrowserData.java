package de.rendavia.mticket.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A redirect the backend asks for during a purchase or payment registration: where to go, which
 * URLs end it, and with "browser" as type it opens in an external browser.
 */
public class BrowserData {
    @SerializedName("type")
    private String type;
    @SerializedName("redirect_url")
    private String redirectUrl;
    @SerializedName("done_url")
    private String doneUrl;
    @SerializedName("cancel_url")
    private String cancelUrl;
    @SerializedName("paypal_token")
    private String paypalToken;
    @SerializedName("redirect_parameters")
    private JsonObject redirectParameters;
    @SerializedName("parameters")
    private JsonObject parameters;

    public String getType() {
        return type;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getDoneUrl() {
        return doneUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getPaypalToken() {
        return paypalToken;
    }

    public JsonObject getRedirectParameters() {
        return redirectParameters;
    }

    public JsonObject getParameters() {
        return parameters;
    }
}
