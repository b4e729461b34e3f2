/*
 * HMAC key value that holds its parameters, the prefix placed before each output tag, and the
 * secret key bytes. Builder.build is the path that sets the key bytes; the constructor alone
 * leaves them null. build checks that parameters and key are present, that the key size matches
 * the parameters, and that an ID requirement is given exactly when the variant uses a prefix. Only
 * then does it derive the prefix and attach the key.
 */
package app.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;
import io.ktor.http.Parameters;

public final class HmacKey extends MacKey {
  public final HmacParameters parameters;
  public final Bytes outputPrefix;
  private SecretBytes keyBytes;

  public HmacKey(HmacParameters parameters, Bytes outputPrefix) {
    this.parameters = parameters;
    this.outputPrefix = outputPrefix;
  }

  @Override
  public final Bytes getOutputPrefix() {
    return this.outputPrefix;
  }

  public final SecretBytes getKeyBytes() {
    return this.keyBytes;
  }

  public static final class Builder {
    @Nullable
    public HmacParameters parameters;
    @Nullable
    public SecretBytes key;
    @Nullable
    public Integer idRequirement;

    public final HmacKey build() throws GeneralSecurityException {
      if (parameters == null) {
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
      }
      if (key == null) {
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
      }

      if (parameters.keySizeBytes != key.size()) {
        throw new GeneralSecurityException("Key size mismatch");
      }

      // The ID requirement must be present exactly when the variant is not NO_PREFIX; the two
      // checks reject each mismatch with its own message.
      if (parameters.variant != HmacParameters.Variant.NO_PREFIX && idRequirement == null) {
        throw new GeneralSecurityException(
            "Cannot create key without ID requirement with parameters with ID requirement");
      }

      if (parameters.variant == HmacParameters.Variant.NO_PREFIX && idRequirement != null) {
        throw new GeneralSecurityException(
            "Cannot create key with ID requirement with parameters without ID requirement");
      }

      // NO_PREFIX gives an empty prefix. LEGACY and CRUNCHY give 0x00 followed by the ID as four
      // big-endian bytes, and TINK gives 0x01 followed by the same. Example: TINK with ID 1 gives
      // 01 00 00 00 01.
      Bytes outputPrefix;
      if (parameters.variant == HmacParameters.Variant.NO_PREFIX) {
        outputPrefix = Bytes.copyFrom(new byte[0]);
      } else if (parameters.variant == HmacParameters.Variant.LEGACY || parameters.variant == HmacParameters.Variant.CRUNCHY) {
        outputPrefix =
            Bytes.copyFrom(
                ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
      } else if (parameters.variant == HmacParameters.Variant.TINK) {
        outputPrefix =
            Bytes.copyFrom(
                ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
      } else {
        throw new IllegalStateException("Unknown HmacParameters.Variant: " + parameters.variant);
      }

      HmacKey result = new HmacKey(parameters, outputPrefix);
      // Set after construction because the constructor takes no key material.
      result.keyBytes = key;
      return result;
    }
  }

  @Override
  public final HmacParameters getParameters() {
    return parameters;
  }
}
