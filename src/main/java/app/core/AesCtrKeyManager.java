/*
 * Manages AES-CTR keys held as AesCtrKeyProto. The constructor registers a creator that turns a
 * parsed key into an AesCtrCipher, keyFactory builds new keys from an AesCtrKeyFormatProto, and
 * the parse and validate methods read serialized keys and formats and check them. Both validators
 * accept IV sizes from 12 to 16 inclusive and pass key sizes to KeyValidators.validateAesKeySize.
 * createKey runs no checks itself, so a format's sizes are only bounded when validateKeyFormat is
 * called on it.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class AesCtrKeyManager extends KeyManagerBase {
    public AesCtrKeyManager() {
        // The creator is bound to CipherPrimitive; create expects an AesCtrKeyProto and throws
        // ClassCastException for any other message type.
        super(AesCtrKeyProto.class, new PrimitiveCreator(CipherPrimitive.class) {
            @Override
            public final Object create(ResponseSource message) throws GeneralSecurityException {
                AesCtrKeyProto aesCtrKey = (AesCtrKeyProto) message;
                Object instance = AesCtrCipher.COMPATIBILITY;
                final byte[] byteArray = aesCtrKey.getKeyValue().toByteArray();
                // The cipher gets the IV size from the key's params together with the raw key
                // bytes.
                return new AesCtrCipher(aesCtrKey.getParams().getIvSize(), byteArray);
            }
        });
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesCtrKey";
    }

    @Override
    public final KeyFactory<AesCtrKeyFormatProto, AesCtrKeyProto> keyFactory() {
        return new KeyFactory(AesCtrKeyFormatProto.class) {
            @Override
            public final ResponseSource createKey(ResponseSource message) {
                AesCtrKeyFormatProto keyFormat = (AesCtrKeyFormatProto) message;
                ProtoMessage.Builder builder = AesCtrKeyProto.newBuilder();
                final AesCtrParamsProto params = keyFormat.getParams();
                // copyOnWrite runs before each direct write to builder.instance, so every setter
                // changes the builder's own copy of the message.
                builder.copyOnWrite();
                AesCtrKeyProto.setParams((AesCtrKeyProto) builder.instance, params);
                // The key is keyFormat.getKeySize() random bytes, for example 32 bytes for a size
                // of 32, and the size is not checked here.
                final byte[] keyBytes = SecureRandomBytes.randBytes(keyFormat.getKeySize());
                final ByteStringLite.LiteralBytes keyValue = ByteStringLite.copyFrom(keyBytes, 0, keyBytes.length);
                builder.copyOnWrite();
                AesCtrKeyProto.setKeyValue((AesCtrKeyProto) builder.instance, keyValue);
                AesCtrKeyManager.this.getClass();
                builder.copyOnWrite();
                // The version is reset rather than copied from anywhere, so every new key starts
                // from the reset value.
                AesCtrKeyProto.resetVersion((AesCtrKeyProto) builder.instance);
                return (AesCtrKeyProto) builder.build();
            }

            @Override
            public final ResponseSource parseKeyFormat(ByteStringLite byteBuffer) throws InvalidProtoException {
                // With an empty extension registry the parser recognises no extensions.
                return AesCtrKeyFormatProto.parseFrom(byteBuffer, ProtoExtensionRegistry.empty());
            }

            @Override
            public final void validateKeyFormat(ResponseSource message) throws GeneralSecurityException {
                AesCtrKeyFormatProto keyFormat = (AesCtrKeyFormatProto) message;
                KeyValidators.validateAesKeySize(keyFormat.getKeySize());
                AesCtrKeyManager.this.getClass();
                AesCtrParamsProto params = keyFormat.getParams();
                // Example: an IV size of 11 or 17 throws, while 12, 16 and every size between them
                // pass.
                if (params.getIvSize() < 12 || params.getIvSize() > 16) {
                    throw new GeneralSecurityException("invalid IV size");
                }
            }
        };
    }

    @Override
    public final KeyDataInfo.MaterialType keyMaterialType() {
        return KeyDataInfo.MaterialType.SYMMETRIC;
    }

    @Override
    public final ResponseSource parseKey(final ByteStringLite byteBuffer) throws InvalidProtoException {
        return AesCtrKeyProto.parseFrom(byteBuffer, ProtoExtensionRegistry.empty());
    }

    @Override
    public final void validateKey(ResponseSource message) throws GeneralSecurityException {
        final AesCtrKeyProto aesCtrKey = (AesCtrKeyProto) message;
        // Checks run as version, then key length, then IV size; the first failure throws and the
        // later checks are skipped.
        KeyValidators.validateVersion(aesCtrKey.getVersion());
        KeyValidators.validateAesKeySize(aesCtrKey.getKeyValue().size());
        final AesCtrParamsProto params = aesCtrKey.getParams();
        // Same 12 to 16 range as validateKeyFormat, written as an early return so only
        // out-of-range sizes reach the throw.
        if (params.getIvSize() >= 12 && params.getIvSize() <= 16) {
            return;
        }
        throw new GeneralSecurityException("invalid IV size");
    }
}
