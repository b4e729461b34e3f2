/*
 * Holds one set of authentication details (ids, user names, tokens, scope and two status flags) in
 * final fields, with equality by value. The full constructor stores every argument as given. The
 * shorter one sets username and email to null and accessTokenInvalidated to false, and lets bits
 * of a flags mask override id and confirmed. equals, hashCode and toString all cover the same ten
 * fields, so two instances built from equal arguments compare equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AuthState {
    public final String accessToken;
    public final boolean accessTokenInvalidated;
    public final boolean confirmed;
    public final String email;
    public final long id;
    public final String refreshToken;
    public final String scope;
    public final TokenType type;
    public final String userId;
    public final String username;

    /**
     * Stores each argument unchanged; no field is checked for null here.
     */
    public AuthState(long id, TokenType tokenType, String userId, String username, String email, String accessToken, String refreshToken, String scope, boolean accessTokenInvalidated, boolean confirmed) {
        super();
        this.id = id;
        this.type = tokenType;
        this.userId = userId;
        this.username = username;
        this.email = email;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.accessTokenInvalidated = accessTokenInvalidated;
        this.confirmed = confirmed;
    }

    /**
     * Bit 1 of flags replaces id with -1 and bit 512 forces confirmed to false; no other bit is
     * read. For example, flags 513 gives id -1 and confirmed false whatever was passed, while
     * flags 0 keeps both arguments.
     */
    public AuthState(long id, TokenType tokenType, String userId, String access_token, String refresh_token, String scope, boolean confirmed, int flags) {
        this((flags & 1) != 0 ? -1L : id, tokenType, userId, null, null, access_token, refresh_token, scope, false, (flags & 512) != 0 ? false : confirmed);
    }

    /**
     * Compares fields in declaration order and returns at the first mismatch. type is compared by
     * reference, and the strings go through a null-safe equality, so two nulls match.
     */
    @Override
    public final boolean equals(Object other) {
        AuthState authState;
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthState)) {
            return false;
        }
        long id = this.id;
        if (id != (authState = (AuthState)other).id) {
            return false;
        }
        if (this.type != authState.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, authState.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, authState.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, authState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, authState.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, authState.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scope, authState.scope)) {
            return false;
        }
        if (this.accessTokenInvalidated != authState.accessTokenInvalidated) {
            return false;
        }
        return this.confirmed == authState.confirmed;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 after each one. A null
     * string adds 0 and the booleans add 1 or 0. type is dereferenced directly, so it must be
     * non-null when hashing.
     */
    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.id);
        int result = hash * 31;
        result = (result + this.type.hashCode()) * 31;
        Object value = this.userId;
        int nullHash = 0;
        result = (result + (value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.username;
        result = (result + (value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.email;
        result = (result + (value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.accessToken;
        result = (result + (value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.refreshToken;
        result = (result + (value == null ? 0 : ((String)value).hashCode())) * 31;
        value = this.scope;
        hash = result + (value == null ? nullHash : ((String)value).hashCode());
        result = hash * 31;
        hash = this.accessTokenInvalidated ? 1 : 0;
        result = (result + hash) * 31;
        hash = this.confirmed ? 1 : 0;
        return result + hash;
    }

    /**
     * Produces AuthState(id=..., type=..., ...) with every field in declaration order, tokens
     * included; confirmed is printed under the label isConfirmed.
     */
    @Override
    public final String toString() {
        long id = this.id;
        TokenType authType = this.type;
        String userId = this.userId;
        String username = this.username;
        String email = this.email;
        String access_token = this.accessToken;
        String refresh_token = this.refreshToken;
        String scope = this.scope;
        boolean accessTokenInvalidated = this.accessTokenInvalidated;
        boolean confirmed = this.confirmed;
        StringBuilder stringBuilder2 = new StringBuilder("AuthState(id=");
        stringBuilder2.append(id);
        stringBuilder2.append(", type=");
        stringBuilder2.append(authType);
        stringBuilder2.append(", userId=");
        stringBuilder2.append(userId);
        stringBuilder2.append(", username=");
        stringBuilder2.append(username);
        stringBuilder2.append(", email=");
        stringBuilder2.append(email);
        stringBuilder2.append(", accessToken=");
        stringBuilder2.append(access_token);
        stringBuilder2.append(", refreshToken=");
        stringBuilder2.append(refresh_token);
        stringBuilder2.append(", scope=");
        stringBuilder2.append(scope);
        stringBuilder2.append(", accessTokenInvalidated=");
        stringBuilder2.append(accessTokenInvalidated);
        stringBuilder2.append(", isConfirmed=");
        return stringBuilder2.append(confirmed).append(")").toString();
    }
}
