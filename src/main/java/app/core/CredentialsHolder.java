/*
 * Coil size resolver that always answers with the one Size given to it, returning that Size
 * directly without suspending; instances are compared and hashed by that Size.
 */
package app.core;

import coil.size.Size;
import coil.size.SizeResolver;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialsHolder implements SizeResolver {
    private final Size credentials;

    public CredentialsHolder(Size credentials) {
        this.credentials = credentials;
    }

    @Override
    public final Object size(Continuation mapInput) {
        return this.credentials;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj instanceof CredentialsHolder) {
            Size credentials = ((CredentialsHolder) obj).credentials;
            if (Intrinsics.areEqual(this.credentials, credentials)) {
                return equal;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.credentials.hashCode();
    }

}
