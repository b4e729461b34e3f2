/*
 * Immutable value that carries a user's identity fields and tokens, with equals, hashCode and
 * toString covering all eight fields. Instances built by the shown constructor always have
 * accessTokenInvalidated set to false. Any string field may be null: equals compares nulls as
 * equal, and hashCode counts a null string as 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenUpdate {
    public final long id;
    public final String username;
    public final String email;
    public final String accessToken;
    public final String refreshToken;
    public final String scope;
    /**
     * Only the constructor assigns this field, and it always assigns false, yet the field still
     * takes part in equals, hashCode and toString.
     */
    public final boolean accessTokenInvalidated;
    public final String userId;

    /**
     * The parameter order puts userId second, before username, which differs from the field
     * declaration order, so positional callers must follow this signature.
     */
    public AuthTokenUpdate(long id, String userId, String username, String email, String accessToken, String refreshToken, String scope) {
        this.id = id;
        this.userId = userId;
        this.username = username;
        this.email = email;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.accessTokenInvalidated = false;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AuthTokenUpdate)) {
            return false;
        } else {
            AuthTokenUpdate other = (AuthTokenUpdate) object;
            // Checks the long id first, then each string through Intrinsics.areEqual, which treats
            // two nulls as equal and otherwise uses String.equals.
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, other.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.username, other.username)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, other.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.accessToken, other.accessToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.refreshToken, other.refreshToken)) {
                return false;
            } else if (!Intrinsics.areEqual(this.scope, other.scope)) {
                return false;
            } else {
                return this.accessTokenInvalidated == other.accessTokenInvalidated;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Runs the usual 31-multiplier chain over id, userId, username, email, accessToken,
        // refreshToken and scope. It then adds the boolean as 1 or 0 without a final multiply. The
        // int arithmetic may overflow, and Java defines that as wrapping.
        int result2 = this.userId == null ? 0 : this.userId.hashCode();
        int result3 = (((Long.hashCode(this.id) * 31) + result2) * 31);
        result2 = this.username == null ? 0 : this.username.hashCode();
        result3 = ((result3 + result2) * 31);
        result2 = this.email == null ? 0 : this.email.hashCode();
        result3 = ((result3 + result2) * 31);
        result2 = this.accessToken == null ? 0 : this.accessToken.hashCode();
        result3 = ((result3 + result2) * 31);
        result2 = this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        result3 = ((result3 + result2) * 31);
        result2 = this.scope == null ? 0 : this.scope.hashCode();
        result3 = ((result3 + result2) * 31);
        int invalidated = this.accessTokenInvalidated ? 1 : 0;
        return result3 + invalidated;
    }

    @Override
    public final String toString() {
        // Lists the fields in the same order as hashCode. A null string field prints as the text
        // null.
        StringBuilder sb = new StringBuilder("AuthTokenUpdate(id=");
        sb.append(this.id);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", accessToken=");
        sb.append(this.accessToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", accessTokenInvalidated=");
        return sb.append(this.accessTokenInvalidated).append(")").toString();
    }
}
