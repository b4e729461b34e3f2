package app.core;

import java.security.GeneralSecurityException;

import javax.annotation.Nullable;

/**
 * Also converts typeUrl to primitiveKey bytes when constructed.
 */
public final class KeyWrapper implements ReservedMarker {

  public final ByteArrayWrapper primitiveKey;
  public final String typeUrl;
  public final KeyParameters keyFormat;
  public final KeyRecord.ParametersFactory parameters;
  public final OutputPrefixType outputPrefix;
  @Nullable
  public final Integer idRequirement;

  /**
   * The constructor does no checks. Use create to enforce the id rule.
   */
  public KeyWrapper(
      String typeUrl,
      KeyParameters keyFormat,
      KeyRecord.ParametersFactory parameters,
      OutputPrefixType outputPrefix,
      @Nullable Integer idRequirement) {
    this.typeUrl = typeUrl;
    this.primitiveKey = KeyBytes.fromString(typeUrl);
    this.keyFormat = keyFormat;
    this.parameters = parameters;
    this.outputPrefix = outputPrefix;
    this.idRequirement = idRequirement;
  }

  public static KeyWrapper create(
      String typeUrl,
      KeyParameters keyFormat,
      KeyRecord.ParametersFactory parameters,
      OutputPrefixType outputPrefix,
      @Nullable Integer idRequirement)
      throws GeneralSecurityException {
    // RAW keys must have no idRequirement, and every other prefix type needs one. For example, RAW
    // with 5 throws, and a non-RAW prefix with null throws.
    if (outputPrefix == OutputPrefixType.RAW) {
      if (idRequirement != null) {
        throw new GeneralSecurityException(
            "Keys with output prefix type raw should not have an id requirement.");
      }
    } else {
      if (idRequirement == null) {
        throw new GeneralSecurityException(
            "Keys with output prefix type different from raw should have an id requirement.");
      }
    }
    return new KeyWrapper(
        typeUrl, keyFormat, parameters, outputPrefix, idRequirement);
  }
}
