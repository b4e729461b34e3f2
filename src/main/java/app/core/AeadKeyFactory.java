/*
 * Adapts a Tink key-parsing function so that it travels with a byte-string object identifier. Only
 * the parsing function takes part in producing a key.
 */
package app.core;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.util.Bytes;
import java.security.GeneralSecurityException;

public final class AeadKeyFactory {
    public final KeyParser.KeyParsingFunction<ProtoKeySerialization> factory;
    public final Bytes objectIdentifier;

    public AeadKeyFactory(KeyParser.KeyParsingFunction<ProtoKeySerialization> factory, Bytes objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
        this.factory = factory;
    }

    /**
     * Hands the serialization and the secret-key access to the wrapped function unchanged, and
     * lets its GeneralSecurityException reach the caller.
     */
    public final Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        return factory.parseKey(serialization, access);
    }
}
