/*
 * Holds AES-CMAC key parameters together with an output prefix derived from the parameter variant
 * and an optional ID requirement. The nested builder checks that parameters and key material are
 * both set and that their key sizes agree. It also checks that an ID requirement is present
 * exactly when the variant needs one, then computes the prefix and builds the key.
 */
package app.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;

public final class AesCmacKey extends ViewStateBase {
    public final AesCmacParameters parameters;
    public final ByteArrayWrapper outputPrefix;

    public static final class Builder {
        @Nullable
        public AesCmacParameters parameters = null;
        @Nullable
        public KeyMaterial keyMaterial = null;
        @Nullable
        public Integer idRequirement = null;

        /**
         * Key material is only checked for its size; the built key keeps just the parameters and
         * the computed prefix.
         */
        public final AesCmacKey build() throws GeneralSecurityException {
            ByteArrayWrapper byteArrayWrapper;
            AesCmacParameters aesCmacParameters = this.parameters;
            if (aesCmacParameters != null) {
                KeyMaterial keyMaterial2 = this.keyMaterial;
                if (keyMaterial2 != null) {
                    int keySize = keyMaterial2.keySize();
                    if (aesCmacParameters.keySizeBytes != keySize) {
                        throw new GeneralSecurityException("Key size mismatch");
                    }
                    AesCmacParameters.Variant variant = AesCmacParameters.Variant.NO_PREFIX;
                    AesCmacParameters.Variant variant2 = this.parameters.variant;
                    // NO_PREFIX is the only variant that must not carry an ID; every other variant
                    // needs one because its prefix embeds the ID.
                    if (variant2 != variant && this.idRequirement == null) {
                        throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                    } else if (variant2 == variant && this.idRequirement != null) {
                        throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                    } else if (variant2 == variant) {
                        byteArrayWrapper = ByteArrayWrapper.copyOf(new byte[0]);
                    } else if (variant2 == AesCmacParameters.Variant.LEGACY || variant2 == AesCmacParameters.Variant.CRUNCHY) {
                        // The prefix is five bytes: a marker byte, then the ID as a big-endian int
                        // (ByteBuffer's default order). Example: LEGACY or CRUNCHY with ID 1 gives
                        // 00 00 00 00 01.
                        byteArrayWrapper = ByteArrayWrapper.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(this.idRequirement.intValue()).array());
                    } else if (variant2 == AesCmacParameters.Variant.TINK) {
                        // Same layout with marker byte 1, so ID 1 gives 01 00 00 00 01.
                        byteArrayWrapper = ByteArrayWrapper.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(this.idRequirement.intValue()).array());
                    } else {
                        // Reached only for a variant value outside the four handled here.
                        throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + this.parameters.variant);
                    }
                    return new AesCmacKey(this.parameters, byteArrayWrapper);
                }
            }
            // Reached when either parameters or keyMaterial is null.
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
    }

    public AesCmacKey(AesCmacParameters parameters, ByteArrayWrapper outputPrefix) {
        this.parameters = parameters;
        this.outputPrefix = outputPrefix;
    }

    @Override
    public final ByteArrayWrapper getOutputPrefix() {
        return this.outputPrefix;
    }

    @Override
    public final ActionSpec getParameters() {
        return this.parameters;
    }
}
