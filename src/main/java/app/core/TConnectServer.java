/*
 * Immutable value holding one server entry. It holds an id, an authUri, a doneUri and
 * registration-done URI, the names used for the code, error and error-description request
 * parameters, a label and a logo identifier. It also holds three personal-data URIs and a hasPKCE
 * flag. Only id, authUri, doneUri and label are null-checked. copyWithAuthUri rebuilds an instance
 * with a new authUri, and equals, hashCode and toString cover all thirteen fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TConnectServer {

    /**
     * Required; the only value copyWithAuthUri replaces.
     */
    private final String authUri;

    private final String doneUri;

    /**
     * Required; the first value folded into hashCode.
     */
    private final String id;
    /**
     * Compared last in equals and added as 1 or 0 at the end of hashCode.
     */
    private final boolean hasPKCE;

    /**
     * Required, like id, authUri and doneUri.
     */
    private final String label;

    private final String logoResourceIdentifier;

    private final String personalDataCancelUri;

    private final String personalDataDoneUri;

    private final String personalDataUri;

    private final String registrationDoneUri;

    /**
     * This string and the other nullable ones are stored as given. They are only read back through
     * their getters and the equals, hashCode and toString members.
     */
    private final String requestCodeParameter;

    private final String requestErrorDescriptionParameter;

    private final String requestErrorParameter;

    public TConnectServer(String id, String authUri, String doneUri, String registrationDoneUri, String requestCodeParameter, String requestErrorParameter, String requestErrorDescriptionParameter, String label, String logoResourceIdentifier, String personalDataUri, String personalDataDoneUri, String personalDataCancelUri, boolean hasPKCE) {
        // These checks throw for a null id, authUri, doneUri or label, naming the parameter. The
        // remaining eight strings are accepted as null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(authUri, "authUri");
        Intrinsics.checkNotNullParameter(doneUri, "doneUri");
        Intrinsics.checkNotNullParameter(label, "label");
        this.id = id;
        this.authUri = authUri;
        this.doneUri = doneUri;
        this.registrationDoneUri = registrationDoneUri;
        this.requestCodeParameter = requestCodeParameter;
        this.requestErrorParameter = requestErrorParameter;
        this.requestErrorDescriptionParameter = requestErrorDescriptionParameter;
        this.label = label;
        this.logoResourceIdentifier = logoResourceIdentifier;
        this.personalDataUri = personalDataUri;
        this.personalDataDoneUri = personalDataDoneUri;
        this.personalDataCancelUri = personalDataCancelUri;
        this.hasPKCE = hasPKCE;
    }

    /**
     * Returns a new instance equal to server except for authUri; server itself is not changed,
     * since every field is final. The checks on id, doneUri and label repeat what server's own
     * construction already ensured, and a null authUri makes the constructor throw.
     */
    public static TConnectServer copyWithAuthUri(TConnectServer server, String authUri) {
        String id = server.id;
        String doneUri = server.doneUri;
        String registrationDoneUri = server.registrationDoneUri;
        String requestCodeParameter = server.requestCodeParameter;
        String requestErrorParameter = server.requestErrorParameter;
        String requestErrorDescriptionParameter = server.requestErrorDescriptionParameter;
        String label = server.label;
        String logoResourceIdentifier = server.logoResourceIdentifier;
        String personalDataUri = server.personalDataUri;
        String personalDataDoneUri = server.personalDataDoneUri;
        String personalDataCancelUri = server.personalDataCancelUri;
        boolean hasPKCE = server.hasPKCE;
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(doneUri, "doneUri");
        Intrinsics.checkNotNullParameter(label, "label");
        return new TConnectServer(id, authUri, doneUri, registrationDoneUri, requestCodeParameter, requestErrorParameter, requestErrorDescriptionParameter, label, logoResourceIdentifier, personalDataUri, personalDataDoneUri, personalDataCancelUri, hasPKCE);
    }

    public final String getAuthUri() {
        return authUri;
    }

    public final String getDoneUri() {
        return doneUri;
    }

    public final boolean getHasPKCE() {
        return hasPKCE;
    }

    public final String getId() {
        return id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TConnectServer)) {
            return false;
        }
        TConnectServer tConnectServer = (TConnectServer) obj;
        if (!Intrinsics.areEqual(this.id, tConnectServer.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authUri, tConnectServer.authUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doneUri, tConnectServer.doneUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registrationDoneUri, tConnectServer.registrationDoneUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestCodeParameter, tConnectServer.requestCodeParameter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestErrorParameter, tConnectServer.requestErrorParameter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestErrorDescriptionParameter, tConnectServer.requestErrorDescriptionParameter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, tConnectServer.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoResourceIdentifier, tConnectServer.logoResourceIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personalDataUri, tConnectServer.personalDataUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personalDataDoneUri, tConnectServer.personalDataDoneUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personalDataCancelUri, tConnectServer.personalDataCancelUri)) {
            return false;
        }
        return this.hasPKCE == tConnectServer.hasPKCE;
    }

    public final String getLabel() {
        return label;
    }

    public final String getLogoResourceIdentifier() {
        return logoResourceIdentifier;
    }

    public final String getPersonalDataCancelUri() {
        return personalDataCancelUri;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with a multiplier of 31, hashing the same thirteen
        // fields that equals compares. Required strings go through HashCombiner.hashString with
        // the running value, and nullable strings add 0 when null. The last step is (previous *
        // 31) + (hasPKCE ? 1 : 0), so two servers that differ only in hasPKCE hash exactly 1
        // apart.
        int idHash = this.id.hashCode();
        int doneHash = HashCombiner.hashString(this.doneUri, HashCombiner.hashString(this.authUri, idHash * 31, 31), 31);
        String registrationDoneUri = this.registrationDoneUri;
        // For example, with registrationDoneUri null this step is just doneHash * 31.
        int registrationHash = (doneHash + (registrationDoneUri == null ? 0 : registrationDoneUri.hashCode())) * 31;
        String requestCodeParameter = this.requestCodeParameter;
        int codeHash = (registrationHash + (requestCodeParameter == null ? 0 : requestCodeParameter.hashCode())) * 31;
        String requestErrorParameter = this.requestErrorParameter;
        int errorHash = (codeHash + (requestErrorParameter == null ? 0 : requestErrorParameter.hashCode())) * 31;
        String requestErrorDescriptionParameter = this.requestErrorDescriptionParameter;
        int labelHash = HashCombiner.hashString(this.label, (errorHash + (requestErrorDescriptionParameter == null ? 0 : requestErrorDescriptionParameter.hashCode())) * 31, 31);
        String logoResourceIdentifier = this.logoResourceIdentifier;
        int logoHash = (labelHash + (logoResourceIdentifier == null ? 0 : logoResourceIdentifier.hashCode())) * 31;
        String personalDataUri = this.personalDataUri;
        int personalHash = (logoHash + (personalDataUri == null ? 0 : personalDataUri.hashCode())) * 31;
        String personalDataDoneUri = this.personalDataDoneUri;
        int personalDoneHash = (personalHash + (personalDataDoneUri == null ? 0 : personalDataDoneUri.hashCode())) * 31;
        String personalDataCancelUri = this.personalDataCancelUri;
        // personalDataCancelUri uses the inverted null test, but the same 0-for-null rule.
        return ((personalDoneHash + (personalDataCancelUri != null ? personalDataCancelUri.hashCode() : 0)) * 31) + (this.hasPKCE ? 1 : 0);
    }

    public final String getPersonalDataDoneUri() {
        return personalDataDoneUri;
    }

    public final String getPersonalDataUri() {
        return personalDataUri;
    }

    public final String getRegistrationDoneUri() {
        return registrationDoneUri;
    }

    public final String getRequestCodeParameter() {
        return requestCodeParameter;
    }

    public final String getRequestErrorDescriptionParameter() {
        return requestErrorDescriptionParameter;
    }

    public final String getRequestErrorParameter() {
        return requestErrorParameter;
    }

    @Override
    public final String toString() {
        String id = this.id;
        String authUri = this.authUri;
        String doneUri = this.doneUri;
        String registrationDoneUri = this.registrationDoneUri;
        String requestCodeParameter = this.requestCodeParameter;
        String requestErrorParameter = this.requestErrorParameter;
        String requestErrorDescriptionParameter = this.requestErrorDescriptionParameter;
        String label = this.label;
        String logoResourceIdentifier = this.logoResourceIdentifier;
        String personalDataUri = this.personalDataUri;
        String personalDataDoneUri = this.personalDataDoneUri;
        String personalDataCancelUri = this.personalDataCancelUri;
        boolean hasPKCE = this.hasPKCE;
        // Nullable fields that are null print as the text null through StringBuilder.append.
        StringBuilder builder = new StringBuilder("TConnectServer(id=").append(id).append(", authUri=").append(authUri).append(", doneUri=");
        builder.append(doneUri).append(", registrationDoneUri=").append(registrationDoneUri).append(", requestCodeParameter=");
        builder.append(requestCodeParameter).append(", requestErrorParameter=").append(requestErrorParameter).append(", requestErrorDescriptionParameter=");
        builder.append(requestErrorDescriptionParameter).append(", label=").append(label).append(", logoResourceIdentifier=");
        builder.append(logoResourceIdentifier).append(", personalDataUri=").append(personalDataUri).append(", personalDataDoneUri=");
        builder.append(personalDataDoneUri).append(", personalDataCancelUri=").append(personalDataCancelUri).append(", hasPKCE=");
        // TextUtils2.appendBoolean receives the builder, hasPKCE and the closing parenthesis, and
        // its result is returned as the string.
        return TextUtils2.appendBoolean(builder, hasPKCE, ")");
    }
}
