/*
 * Immutable description of a key: type URL, serialized format, material type, output prefix type
 * and optional id requirement, plus the type URL converted to Bytes. create is the checked path.
 * It requires that a RAW output prefix carries no id requirement and that every other prefix type
 * carries one, then calls the constructor. The constructor itself does not check this pairing.
 */
package app.core;

import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.util.Bytes;
import java.security.GeneralSecurityException;

import javax.annotation.Nullable;

public final class KeyWrapper implements ReservedMarker {

  public final Bytes primitiveKey;
  public final String typeUrl;
  public final ByteString keyFormat;
  public final KeyData.KeyMaterialType parameters;
  public final OutputPrefixType outputPrefix;
  @Nullable
  public final Integer idRequirement;

  public KeyWrapper(
      String typeUrl,
      ByteString keyFormat,
      KeyData.KeyMaterialType parameters,
      OutputPrefixType outputPrefix,
      @Nullable Integer idRequirement) {
    this.typeUrl = typeUrl;
    // Derived from typeUrl in the constructor, so both fields describe the same URL.
    this.primitiveKey = Util.toBytesFromPrintableAscii(typeUrl);
    this.keyFormat = keyFormat;
    this.parameters = parameters;
    this.outputPrefix = outputPrefix;
    this.idRequirement = idRequirement;
  }

  public static KeyWrapper create(
      String typeUrl,
      ByteString keyFormat,
      KeyData.KeyMaterialType parameters,
      OutputPrefixType outputPrefix,
      @Nullable Integer idRequirement)
      throws GeneralSecurityException {
    // Example: RAW with idRequirement 5 throws, TINK with null throws, while RAW with null and
    // TINK with 5 both pass.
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
    // Reached only after the prefix and id requirement pairing has been checked.
    return new KeyWrapper(
        typeUrl, keyFormat, parameters, outputPrefix, idRequirement);
  }
}
