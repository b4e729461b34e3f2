package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialsHolder implements ResultMapper3 {
    private final Credentials credentials;

    public CredentialsHolder(Credentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public final Object map(Continuation mapInput) {
        return this.credentials;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj instanceof CredentialsHolder) {
            Credentials credentials = ((CredentialsHolder) obj).credentials;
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
