/*
 * Key manager for envelope-encryption keys whose key-encryption key lives in a remote key
 * management service and is addressed by a URI. The key factory validates a key format and copies
 * it into a new key's parameters. When a primitive is requested, the URI selects a registered KMS
 * client, and that client's AEAD is wrapped in an EnvelopeAead together with the template for data
 * keys. The key holds only these parameters and a version, and its material type is reported as
 * REMOTE.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends KeyManagerBase {

    public class KeyFormatFactory extends KeyManagerBase.KeyFactory {
        public KeyFormatFactory(Class<KmsEnvelopeKeyFormat> formatClass) {
            super(formatClass);
        }

        @Override
        public final ProtoMessage parseKeyFormat(ByteSequence bytes) throws InvalidProtoException {
            return KmsEnvelopeKeyFormat.parseFrom(bytes, ProtoExtensions.empty());
        }

        @Override
        public final void validateKeyFormat(ProtoMessage message) throws GeneralSecurityException {
            KmsEnvelopeKeyFormat format = (KmsEnvelopeKeyFormat) message;
            // A format is rejected when the KEK URI is empty or no DEK template is set, because
            // the primitive needs both.
            if (format.getKekUri().isEmpty() || !format.hasDekTemplate()) {
                throw new GeneralSecurityException("invalid key format: missing KEK URI or DEK template");
            }
        }

        @Override
        public final ProtoMessage createKey(ProtoMessage message) {
            KmsEnvelopeKeyFormat format = (KmsEnvelopeKeyFormat) message;
            ProtoObject.Builder builder = KmsEnvelopeKey.newBuilder();
            // copyOnWrite is called before each setter on the builder instance; the key gets the
            // format as its params and then the default version.
            builder.copyOnWrite();
            KmsEnvelopeKey.setParams((KmsEnvelopeKey) builder.instance, format);
            KmsEnvelopeAeadKeyManager.this.getClass();
            builder.copyOnWrite();
            KmsEnvelopeKey.setDefaultVersion((KmsEnvelopeKey) builder.instance);
            return (KmsEnvelopeKey) builder.build();
        }
    }

    public KmsEnvelopeAeadKeyManager() {
        super(KmsEnvelopeKey.class, new PrimitiveCreator(AeadPrimitive.class) {
            @Override
            public final Object getPrimitive(ProtoMessage message) throws GeneralSecurityException {
                KmsEnvelopeKey key = (KmsEnvelopeKey) message;
                String kekUri = key.getParams().getKekUri();
                // The registry lookup by URI picks the client, and the same URI is passed again to
                // get the AEAD for that key.
                KmsAead kmsAead = KmsClientRegistry.get(kekUri).getAead(kekUri);
                return new EnvelopeAead(key.getParams().getDekTemplate(), kmsAead);
            }
        });
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public final KeyManagerBase.KeyFactory<KmsEnvelopeKeyFormat, KmsEnvelopeKey> keyFactory() {
        // A new factory object is returned on every call.
        return new KeyFormatFactory(KmsEnvelopeKeyFormat.class);
    }

    @Override
    public final KeyDataInfo.MaterialType keyMaterialType() {
        return KeyDataInfo.MaterialType.REMOTE;
    }

    @Override
    public final ProtoMessage parseKey(ByteSequence bytes) throws InvalidProtoException {
        return KmsEnvelopeKey.parseFrom(bytes, ProtoExtensions.empty());
    }

    @Override
    public final void validateKey(ProtoMessage message) throws GeneralSecurityException {
        // Only the version is checked here.
        KeyValidators.validateVersion(((KmsEnvelopeKey) message).getVersion());
    }
}
