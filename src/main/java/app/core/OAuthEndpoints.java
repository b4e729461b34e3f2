/*
 * Value object grouping the OAuth authorization, token and logout URIs plus two forgot-credential
 * URIs. equals, hashCode and toString cover all five fields in the same order.
 */
package app.core;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class OAuthEndpoints {
    public final Uri authUri;
    public final Uri forgotPasswordUri;
    public final Uri forgotUsernameUri;
    public final Uri logoutUri;
    public final Uri tokenUri;

    /**
     * Only three URIs are taken; forgotPasswordUri and forgotUsernameUri are always null when
     * built this way.
     */
    public OAuthEndpoints(Uri authUri, Uri tokenUri, Uri logoutUri) {
        this.authUri = authUri;
        this.tokenUri = tokenUri;
        this.logoutUri = logoutUri;
        this.forgotPasswordUri = null;
        this.forgotUsernameUri = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OAuthEndpoints)) {
            return false;
        }
        OAuthEndpoints oAuthEndpoints = (OAuthEndpoints) other;
        if (!Intrinsics.areEqual(this.authUri, oAuthEndpoints.authUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tokenUri, oAuthEndpoints.tokenUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoutUri, oAuthEndpoints.logoutUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.forgotPasswordUri, oAuthEndpoints.forgotPasswordUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.forgotUsernameUri, oAuthEndpoints.forgotUsernameUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // Fold with multiplier 31: ((((auth*31 + token)*31 + logout)*31 + forgotPassword)*31 +
        // forgotUsername), where null fields add 0. authUri and tokenUri are dereferenced without
        // a null check, so hashCode throws NullPointerException if either is null, while equals
        // and toString accept null.
        int hashCode = (this.tokenUri.hashCode() + (this.authUri.hashCode() * 31)) * 31;
        Uri uri = this.logoutUri;
        int i2 = 0;
        if (uri == null) {
            i = 0;
        } else {
            i = uri.hashCode();
        }
        int hashCode2 = (hashCode + i) * 31;
        Uri uri2 = this.forgotPasswordUri;
        if (uri2 == null) {
            i2 = 0;
        } else {
            i2 = uri2.hashCode();
        }
        int i3 = (hashCode2 + i2) * 31;
        Uri uri3 = this.forgotUsernameUri;
        return i3 + (uri3 != null ? uri3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OAuthEndpoints(auth=" + this.authUri + ", token=" + this.tokenUri + ", logout=" + this.logoutUri + ", forgotPassword=" + this.forgotPasswordUri + ", forgotUsername=" + this.forgotUsernameUri + ")";
    }
}
