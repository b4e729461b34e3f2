/*
 * Immutable set of cookie flags plus a SecurePolicy, with value equality over all five fields. The
 * no-argument and int constructors both produce all flags true with SecurePolicy.Inherit.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CookieConfig {
    public final boolean enabled;
    public final boolean expiring;
    public final boolean persistent;
    public final SecurePolicy securePolicy;
    public final boolean visible;

    public CookieConfig(boolean enabled, boolean persistent, SecurePolicy securePolicy, boolean visible, boolean expiring) {
        // A null policy is rejected here, so hashCode can call securePolicy.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(securePolicy, "securePolicy");
        this.enabled = enabled;
        this.persistent = persistent;
        this.securePolicy = securePolicy;
        this.visible = visible;
        this.expiring = expiring;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CookieConfig)) {
            return false;
        }
        CookieConfig cookieConfig = (CookieConfig) obj;
        if (this.enabled != cookieConfig.enabled) {
            return false;
        }
        if (this.persistent != cookieConfig.persistent) {
            return false;
        }
        // The policy is compared by reference, not through equals.
        if (this.securePolicy != cookieConfig.securePolicy) {
            return false;
        }
        if (this.visible != cookieConfig.visible) {
            return false;
        }
        return this.expiring == cookieConfig.expiring;
    }

    @Override
    public final int hashCode() {
        // enabled contributes 1231 for true or 1237 for false, as Boolean.hashCode does,
        // multiplied by 31. Each later field is folded in through HashCodes.combine, and
        // expiring's Boolean hash is added last, so equal objects hash alike.
        return Boolean.hashCode(this.expiring) + HashCodes.combine(this.visible, (this.securePolicy.hashCode() + HashCodes.combine(this.persistent, (this.enabled ? 1231 : 1237) * 31, 31)) * 31, 31);
    }

    public CookieConfig() {
        this(true, true, SecurePolicy.Inherit, true, true);
    }

    /**
     * The int argument is ignored.
     */
    public CookieConfig(int i) {
        this(true, true, SecurePolicy.Inherit, true, true);
    }
}
