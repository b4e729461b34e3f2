/*
 * Holds the DataSource5 auth service given at construction, rejecting null at once; its Companion
 * object has no members.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRepository2 {
    public static final Companion Companion = new Companion();
    public final DataSource5 authService;

    public AuthRepository2(DataSource5 authService) {
        Intrinsics.checkNotNullParameter(authService, "authService");
        this.authService = authService;
    }

    public static final class Companion {
    }
}
