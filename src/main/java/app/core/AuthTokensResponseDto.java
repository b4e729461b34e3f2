/*
 * Holds the account id and the access, refresh and optional external tokens from an authentication
 * response, and turns them into AuthTokens values. Decoding goes through
 * AuthTokensResponseDtoSerializer.deserialize. It reads elements by index into locals, records
 * each one seen as a bit in a mask, and hands the mask to the five-argument constructor, which
 * rejects the object unless the first three bits are set. Encoding goes through serialize, which
 * opens a structure and lets writeSelf emit the elements in descriptor order. The descriptor is
 * built once in the static block; it ties element indices 0 to 3 to their JSON names and marks
 * only the external token optional.
 */
package app.core;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class AuthTokensResponseDto {

  public static final AuthTokensResponseDtoCompanion Companion = new AuthTokensResponseDtoCompanion();

  /**
   * Serialized as "uuid". Like the two tokens below, it must appear in decoded input, though the
   * value itself may be null because every element uses a nullable string serializer.
   */
  private final String accountUid;
  private final String accessToken;
  private final String refreshToken;
  /**
   * The only optional element; it stays null when the input lacks it.
   */
  private final String externalAccessToken;

  /* Used by the generated serializer; the bits of seen0 mark the decoded fields. */
  public AuthTokensResponseDto(final int seen0, final String accountUid, final String accessToken, final String refreshToken,
      final String externalAccessToken) {
    // Bits 1, 2 and 4 stand for elements 0, 1 and 2. For example, seen0 = 5 means uuid and
    // refresh_token arrived but access_token did not: 5 & 7 is 5, not 7, so a missing-field
    // exception is thrown against the descriptor.
    if (7 != (seen0 & 7)) {
      PluginExceptionsKt.throwMissingFieldException(seen0, 7, AuthTokensResponseDtoSerializer.descriptor);
    }

    this.accountUid = accountUid;
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    // Bit 8 marks element 3. Without it the passed argument is ignored and the field stays null.
    if ((seen0 & 8) == 0) {
      this.externalAccessToken = null;
    } else {
      this.externalAccessToken = externalAccessToken;
    }
  }

  /**
   * Writes the elements in index order 0 to 3, matching the descriptor. The three required ones
   * are always written, even when null.
   */
  public static void writeSelf(final AuthTokensResponseDto self, final CompositeEncoder output, final PluginGeneratedSerialDescriptor serialDesc) {
    output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.accountUid);
    output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.accessToken);
    output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.refreshToken);
    // A null external token is skipped unless the format is set to encode default values, so a
    // token-less response usually encodes with only three keys.
    if (output.shouldEncodeElementDefault(serialDesc, 3) || self.externalAccessToken != null) {
      output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.externalAccessToken);
    }
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getAccountUid() {
    return accountUid;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public AuthTokens withExternalAccessToken(final String externalAccessToken) {
    return new AuthTokens(accountUid, accessToken, refreshToken, this.externalAccessToken, externalAccessToken);
  }

  public AuthTokens toAuthTokens() {
    return new AuthTokens(accountUid, accessToken, refreshToken, externalAccessToken, null);
  }

  /**
   * Keeps only the two tokens; the account id and both external fields are null.
   */
  public AuthTokens toRefreshRequest() {
    return new AuthTokens(null, accessToken, refreshToken, null, null);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AuthTokensResponseDto)) {
      return false;
    }
    final AuthTokensResponseDto other = (AuthTokensResponseDto) o;
    return Objects.equals(accountUid, other.accountUid)
        && Objects.equals(accessToken, other.accessToken)
        && Objects.equals(refreshToken, other.refreshToken)
        && Objects.equals(externalAccessToken, other.externalAccessToken);
  }

  /**
   * Combines the four fields with the usual 31 multiplier and counts null as 0, so objects that
   * are equal under equals also hash alike.
   */
  @Override
  public int hashCode() {
    int result = accountUid == null ? 0 : accountUid.hashCode();
    result = result * 31 + (accessToken == null ? 0 : accessToken.hashCode());
    result = result * 31 + (refreshToken == null ? 0 : refreshToken.hashCode());
    result = result * 31 + (externalAccessToken == null ? 0 : externalAccessToken.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "AuthTokensResponseDto(accountUid=" + accountUid + ", accessToken=" + accessToken + ", refreshToken=" + refreshToken
        + ", externalAccessToken=" + externalAccessToken + ")";
  }

  public static final class AuthTokensResponseDtoCompanion {

    /**
     * Returns the shared serializer singleton instead of building a new one.
     */
    public KSerializer<AuthTokensResponseDto> serializer() {
      return AuthTokensResponseDtoSerializer.INSTANCE;
    }
  }

  public static final class AuthTokensResponseDtoSerializer implements GeneratedSerializer<AuthTokensResponseDto> {

    public static final AuthTokensResponseDtoSerializer INSTANCE = new AuthTokensResponseDtoSerializer();

    /**
     * Assigned once in the static block; the constructor's missing-field check reports against it.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // Declares four elements. The order of the addElement calls gives each element the index
      // used by writeSelf, deserialize and the constructor's bit mask, so reordering these lines
      // changes the mapping between JSON names and fields.
      final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.auth.AuthTokensResponseDto", INSTANCE, 4);
      serialDesc.addElement("uuid", false);
      serialDesc.addElement("access_token", false);
      serialDesc.addElement("refresh_token", false);
      // true marks this element optional; the other three are required.
      serialDesc.addElement("external_access_token", true);
      descriptor = serialDesc;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // One nullable string serializer per element, in descriptor order.
      final KSerializer[] serializers = new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
      return serializers;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public AuthTokensResponseDto deserialize(final Decoder input) {
      final PluginGeneratedSerialDescriptor desc = descriptor;
      final CompositeDecoder output = input.beginStructure(desc);
      output.decodeSequentially();
      String accountUid = null;
      String accessToken = null;
      String refreshToken = null;
      String externalAccessToken = null;

      int loop = 1;
      int index = 0;

      // Reads elements in whatever order the decoder reports them, until it returns -1, which ends
      // the structure.
      while (loop != 0) {
        final int decodeIndex = output.decodeElementIndex(desc);
        switch (decodeIndex) {
          case -1:
            loop = 0;
            break;
          case 0:
            // Each case stores the value and sets that element's bit in the mask; for example,
            // elements 0 and 2 give index 1 | 4 = 5.
            accountUid = output.decodeSerializableElement(desc, 0, StringSerializer.INSTANCE, accountUid);
            index |= 1;
            break;
          case 1:
            accessToken = output.decodeSerializableElement(desc, 1, StringSerializer.INSTANCE, accessToken);
            index |= 2;
            break;
          case 2:
            refreshToken = output.decodeSerializableElement(desc, 2, StringSerializer.INSTANCE, refreshToken);
            index |= 4;
            break;
          case 3:
            externalAccessToken = output.decodeSerializableElement(desc, 3, StringSerializer.INSTANCE, externalAccessToken);
            index |= 8;
            break;
          // An index outside 0 to 3 matches no field and aborts decoding.
          default:
            throw new UnknownFieldException(decodeIndex);
        }
      }

      output.endStructure(desc);
      // The mask, not the values, decides whether the required elements were present.
      return new AuthTokensResponseDto(index, accountUid, accessToken, refreshToken, externalAccessToken);
    }

    @Override
    public void serialize(final Encoder encoder, final AuthTokensResponseDto obj) {
      final PluginGeneratedSerialDescriptor serialDesc = descriptor;
      final CompositeEncoder output = encoder.beginStructure(serialDesc);
      AuthTokensResponseDto.writeSelf(obj, output, serialDesc);
      output.endStructure(serialDesc);
    }
  }
}
