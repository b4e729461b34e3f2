/*
 * Checks that the builder's parameters, key material and ID requirement agree with one another,
 * then derives a prefix for the variant held in parameters.e and returns an AesGcmKey. All three
 * fields are set directly on the builder, and build() rejects any mix the variant does not allow,
 * so callers must fill them before building.
 */
package app.core;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;

public final class AesGcmKey extends va {

  /** Builder for AES-GCM keys. */
  public static final class Builder {
    @Nullable public bc parameters;
    @Nullable public bs keyMaterial;
    /**
     * Must be null exactly when parameters.e equals bc.a.d; build() throws in either mismatched
     * case.
     */
    @Nullable public Integer idRequirement;

    public AesGcmKey build() throws GeneralSecurityException {
      if (parameters == null || keyMaterial == null) {
        throw new GeneralSecurityException("Cannot build without parameters and/or key material");
      }
      // The size in parameters.b must equal keyMaterial.d() as ints, or building stops here.
      if (parameters.b != keyMaterial.d()) {
        throw new GeneralSecurityException("Key size mismatch");
      }
      if (parameters.e == bc.a.d && idRequirement != null) {
        throw new GeneralSecurityException(
            "Cannot create key with ID requirement with parameters without ID requirement");
      }
      if (parameters.e != bc.a.d && idRequirement == null) {
        throw new GeneralSecurityException(
            "Cannot create key without ID requirement with parameters with ID requirement");
      }
      if (parameters.e == bc.a.d) {
        lm0.a(new byte[0]);
      } else if (parameters.e == bc.a.c) {
        // The two ID checks above guarantee idRequirement is non-null here, so unboxing cannot
        // fail. ByteBuffer writes big-endian, so an ID of 258 gives the bytes 00 00 00 01 02 after
        // the leading 0.
        lm0.a(ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
      } else if (parameters.e == bc.a.b) {
        // Same five-byte layout as the branch above, but the leading byte is 1 instead of 0.
        lm0.a(ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
      } else {
        // Reached only for a variant other than the three handled, after both ID checks have
        // passed.
        throw new IllegalStateException("Unknown AesGcmParameters.Variant: " + parameters.e);
      }
      return new AesGcmKey();
    }
  }
}
