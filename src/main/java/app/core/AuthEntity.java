/*
 * Immutable record of one authentication session: the token type, the user's identity fields, the
 * access and refresh tokens with their scope, and two status flags. The constructor sets every
 * field except id, which it fixes at 0. equals, hashCode and toString all read the same ten
 * fields, so equal records hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AuthEntity {

    /**
     * Required: the constructor rejects null here, and hashCode calls type.hashCode() with no null
     * guard.
     */
    public final TokenType type;

    /**
     * Always 0 for objects made by the shown constructor, yet it still takes part in equals,
     * hashCode and toString.
     */
    public final long id;

    /**
     * The string fields below may be null; equals compares them with a null-aware check and
     * hashCode maps null to 0.
     */
    public final String scope;
    public final String userId;
    public final String email;
    public final String username;
    public final String refreshToken;
    public final String accessToken;
    public final boolean isConfirmed;
    public final boolean accessTokenInvalidated;

    public AuthEntity(
            final TokenType type,
            final String userId,
            final String username,
            final String email,
            final String accessToken,
            final String refreshToken,
            final String scope,
            final boolean accessTokenInvalidated,
            final boolean isConfirmed)
        {
            id = 0;

            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.userId = userId;
            this.username = username;
            this.email = email;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.scope = scope;
            this.accessTokenInvalidated = accessTokenInvalidated;
            this.isConfirmed = isConfirmed;
        }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthEntity)) {
            return false;
        }
        final AuthEntity authEntity = (AuthEntity)o;
        // Compares type by reference and the strings with null-aware equality, so two records that
        // both have a null email and agree on every other field are equal.
        return this.id == authEntity.id && this.type == authEntity.type && Intrinsics.areEqual(this.userId, authEntity.userId) && Intrinsics.areEqual(this.username, authEntity.username) && Intrinsics.areEqual(this.email, authEntity.email) && Intrinsics.areEqual(this.accessToken, authEntity.accessToken) && Intrinsics.areEqual(this.refreshToken, authEntity.refreshToken) && Intrinsics.areEqual(this.scope, authEntity.scope) && this.accessTokenInvalidated == authEntity.accessTokenInvalidated && this.isConfirmed == authEntity.isConfirmed;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, counting null strings
        // as 0 and flags as 1 or 0. With id 0, every string null and both flags false, the result
        // is type.hashCode() times 31 to the eighth, wrapped to int.
        return ((((((((Long.hashCode(this.id) * 31 + this.type.hashCode()) * 31 + ((this.userId == null) ? 0 : this.userId.hashCode())) * 31 + ((this.username == null) ? 0 : this.username.hashCode())) * 31 + ((this.email == null) ? 0 : this.email.hashCode())) * 31 + ((this.accessToken == null) ? 0 : this.accessToken.hashCode())) * 31 + ((this.refreshToken == null) ? 0 : this.refreshToken.hashCode())) * 31 + ((this.scope == null) ? 0 : this.scope.hashCode())) * 31 + (this.accessTokenInvalidated ? 1 : 0)) * 31 + (this.isConfirmed ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints every field, token values included, starting with id.
        final StringBuilder sb2 = new StringBuilder("AuthEntity(id=");
        sb2.append(this.id);
        sb2.append(", type=");
        sb2.append(this.type);
        sb2.append(", userId=");
        sb2.append(this.userId);
        sb2.append(", username=");
        sb2.append(this.username);
        sb2.append(", email=");
        sb2.append(this.email);
        sb2.append(", accessToken=");
        sb2.append(this.accessToken);
        sb2.append(", refreshToken=");
        sb2.append(this.refreshToken);
        sb2.append(", scope=");
        sb2.append(this.scope);
        sb2.append(", accessTokenInvalidated=");
        sb2.append(this.accessTokenInvalidated);
        sb2.append(", isConfirmed=");
        sb2.append(this.isConfirmed);
        sb2.append(")");
        return sb2.toString();
    }

}
