/*
 * Immutable value holding one server's settings exactly as passed to the constructor: thirteen
 * fields, twelve strings and the hasPKCE flag, each read through its own getter. No field is
 * checked, defaulted or changed after construction, so a null string passes through to callers
 * unchanged.
 */
package app.core;

public final class ServerEntity {
    private final String id;
    private final String label;
    private final String authUri;
    private final String doneUri;
    private final String registrationDoneUri;
    private final String requestCodeParam;
    private final String requestErrorParam;
    private final String requestErrorDescriptionParam;
    private final String logoIdentifier;
    private final String personalDataUri;
    private final String personalDataDoneUri;
    private final String personalDataCancelUri;
    private final boolean hasPKCE;

    /**
     * Arguments are positional and twelve of them are strings. Swapping two, such as doneUri and
     * registrationDoneUri, still compiles and stores the wrong value, so call sites must keep this
     * exact order.
     */
    public ServerEntity(String id, String label, String authUri, String doneUri, String registrationDoneUri, String requestCodeParam, String requestErrorParam, String requestErrorDescriptionParam, String logoIdentifier, String personalDataUri, String personalDataDoneUri, String personalDataCancelUri, boolean hasPKCE) {
        this.id = id;
        this.label = label;
        this.authUri = authUri;
        this.doneUri = doneUri;
        this.registrationDoneUri = registrationDoneUri;
        this.requestCodeParam = requestCodeParam;
        this.requestErrorParam = requestErrorParam;
        this.requestErrorDescriptionParam = requestErrorDescriptionParam;
        this.logoIdentifier = logoIdentifier;
        this.personalDataUri = personalDataUri;
        this.personalDataDoneUri = personalDataDoneUri;
        this.personalDataCancelUri = personalDataCancelUri;
        this.hasPKCE = hasPKCE;
    }

    public final String getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final String getAuthUri() {
        return authUri;
    }

    public final String getDoneUri() {
        return doneUri;
    }

    public final String getRegistrationDoneUri() {
        return registrationDoneUri;
    }

    public final String getRequestCodeParam() {
        return requestCodeParam;
    }

    public final String getRequestErrorParam() {
        return requestErrorParam;
    }

    public final String getRequestErrorDescriptionParam() {
        return requestErrorDescriptionParam;
    }

    public final String getLogoIdentifier() {
        return logoIdentifier;
    }

    public final String getPersonalDataUri() {
        return personalDataUri;
    }

    public final String getPersonalDataDoneUri() {
        return personalDataDoneUri;
    }

    public final String getPersonalDataCancelUri() {
        return personalDataCancelUri;
    }

    /**
     * Named like the field rather than getHasPKCE or isHasPKCE, so Kotlin callers must call
     * hasPKCE() as a function, not read it as a property.
     */
    public final boolean hasPKCE() {
        return hasPKCE;
    }
}
