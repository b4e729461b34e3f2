/*
 * Immutable username/password pair with value semantics. equals compares both fields with the
 * null-aware Intrinsics.areEqual, hashCode combines the two field hashes, and toString prints both
 * fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CiboCredentials {
    public final  String username;

    public final  String password;
    public CiboCredentials(String username, String password) {
        this.username=username;
        this.password=password;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CiboCredentials)) {
            return false; }
            CiboCredentials local = (CiboCredentials) other;
            if (!Intrinsics.areEqual(this.username, local.username)) {
                return false; }
                if (!Intrinsics
                        .areEqual(this.password, local.password)) {
                    return false;
                }

                return true;
            }

            @Override
            public final int hashCode() {
                int i = this.username.hashCode();
                // The two hashes are combined with the usual 31 multiplier; for example, field
                // hashes 2 and 5 give 2 * 31 + 5 = 67.
                return i * 31 + this.password.hashCode();
            }

            @Override
            public final String toString() {
                return new
                        StringBuilder("CiboCredentials(username=").append(this.username).append(", password=").append(this.password).append(")").toString();
            }
        }
