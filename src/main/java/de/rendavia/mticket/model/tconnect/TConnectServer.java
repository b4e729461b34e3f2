/*
 * Describes one login server as an immutable value: nine final strings, set once by the
 * constructor and read through getters. The auth and done URIs bound the login flow. The three
 * parameter names say which query parameters of a returned done URI hold the request code, the
 * error and the error description. Equality and hashing cover all nine fields, so two instances
 * are equal only when every field matches. The class is Serializable so instances can be passed in
 * serialized form.
 */
package de.rendavia.mticket.model.tconnect;

import java.util.Objects;

/**
 * A TConnect login server as stored in the tconnect_server table: where its login starts and
 * ends, the query parameters its done URI carries, and how it is shown in the server list.
 */
public class TConnectServer implements java.io.Serializable {

    private final String id;
    private final String label;
    private final String authUri;
    private final String doneUri;
    private final String registrationDoneUri;
    /**
     * These hold names of query parameters, not their values: each one tells which parameter of
     * the done URI to read.
     */
    private final String requestCodeParam;
    private final String requestErrorParam;
    private final String requestErrorDescriptionParam;
    /**
     * Returned by getLogoResourceIdentifier; here and for the two error parameters, the getter
     * names differ from the field names.
     */
    private final String logoIdentifier;

    /**
     * All arguments are positional strings of the same type, so two swapped arguments still
     * compile without notice; keep every caller in exactly this order.
     */
    public TConnectServer(String id, String label, String authUri, String doneUri, String registrationDoneUri,
                          String requestCodeParam, String requestErrorParam, String requestErrorDescriptionParam,
                          String logoIdentifier) {
        this.id = id;
        this.label = label;
        this.authUri = authUri;
        this.doneUri = doneUri;
        this.registrationDoneUri = registrationDoneUri;
        this.requestCodeParam = requestCodeParam;
        this.requestErrorParam = requestErrorParam;
        this.requestErrorDescriptionParam = requestErrorDescriptionParam;
        this.logoIdentifier = logoIdentifier;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getAuthUri() {
        return authUri;
    }

    public String getDoneUri() {
        return doneUri;
    }

    public String getRegistrationDoneUri() {
        return registrationDoneUri;
    }

    public String getRequestCodeParam() {
        return requestCodeParam;
    }

    public String getRequestErrorParameter() {
        return requestErrorParam;
    }

    public String getRequestErrorDescriptionParameter() {
        return requestErrorDescriptionParam;
    }

    public String getLogoResourceIdentifier() {
        return logoIdentifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TConnectServer)) {
            return false;
        }
        TConnectServer that = (TConnectServer) o;
        // Objects.equals treats two nulls as equal, so servers with the same missing fields still
        // match.
        return Objects.equals(id, that.id) && Objects.equals(label, that.label)
                && Objects.equals(authUri, that.authUri) && Objects.equals(doneUri, that.doneUri)
                && Objects.equals(registrationDoneUri, that.registrationDoneUri)
                && Objects.equals(requestCodeParam, that.requestCodeParam)
                && Objects.equals(requestErrorParam, that.requestErrorParam)
                && Objects.equals(requestErrorDescriptionParam, that.requestErrorDescriptionParam)
                && Objects.equals(logoIdentifier, that.logoIdentifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, authUri, doneUri, registrationDoneUri, requestCodeParam, requestErrorParam,
                requestErrorDescriptionParam, logoIdentifier);
    }
}
