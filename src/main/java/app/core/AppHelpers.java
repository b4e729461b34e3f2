/*
 * Turns a Tink proto serialization of an AES-CMAC key back into an AesCmacKey object, checking the
 * type URL and the proto version before building parameters and key material. The key size comes
 * from the length of the stored key bytes, the tag size from the proto's params, and the variant
 * from the serialization's output prefix type.
 */
package app.core;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;
import java.security.GeneralSecurityException;

/**
 * Rebuilds an AES-CMAC key from its proto serialization.
 */
public final class AppHelpers implements KeyParser.KeyParsingFunction<ProtoKeySerialization> {

    @Override
    public Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        // A serialization of any other key type is rejected before its bytes are parsed.
        if (!serialization.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            // Malformed bytes raise InvalidProtocolBufferException, which the catch below turns
            // into a GeneralSecurityException.
            com.google.crypto.tink.proto.AesCmacKey protoKey = com.google.crypto.tink.proto.AesCmacKey.parseFrom(serialization.getValue(), ExtensionRegistryLite.getEmptyRegistry());
            if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The key size is read from the stored key itself, so a 16-byte key value yields
            // parameters with a 16-byte key size.
            AesCmacParameters parameters = AesCmacParameters.builder()
                .setKeySizeBytes(protoKey.getKeyValue().size())
                .setTagSizeBytes(protoKey.getParams().getTagSize())
                .setVariant(CmacKeyTemplates.toOutputPrefixType(serialization.getOutputPrefixType()))
                .build();
            // The key bytes are copied only through requireAccess, which rejects a missing access
            // token; the id requirement is carried over unchanged from the serialization.
            return AesCmacKey.builder()
                .setParameters(parameters)
                .setAesKeyBytes(SecretBytes.copyFrom(protoKey.getKeyValue().toByteArray(), SecretKeyAccess.requireAccess(access)))
                .setIdRequirement(serialization.getIdRequirementOrNull())
                .build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }
}
