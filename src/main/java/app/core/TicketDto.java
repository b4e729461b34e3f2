/*
 * Immutable ticket record with kotlinx.serialization support and six properties, of which only
 * meta is required. TicketDtoSerializer reads elements in any order into locals and records which
 * ones appeared in a bitmask. It then passes that mask to the constructor, which throws a
 * missing-field error when meta's bit is absent and sets each absent optional property to null.
 * Serialization goes through writeSelf, which leaves out null optional properties unless the
 * encoder asks for defaults, so a round trip restores them as null. equals, hashCode and toString
 * cover all six properties, and Companion.serializer hands out the single shared serializer.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class TicketDto {
  public static final Companion Companion = new Companion();

  private final String aztecContent;

  private final String backendKey;

  private final TicketMetaDto meta;

  private final String purchaseId;

  private final String template;

  private final String ticketId;

  /**
   * seen has bit 1 << i set for each element index i that was decoded, and an argument whose bit
   * is clear is ignored in favour of null. Example: seen = 9 (bits 1 and 8) keeps ticketId and
   * meta and nulls purchaseId, backendKey, template and aztecContent.
   */
  public TicketDto(int seen, String ticketId, String purchaseId, String backendKey, @WithSerializer(with = TicketMetaSerializer.class) TicketMetaDto meta, String template, String aztecContent) {
    // Bit 8 is element index 3, meta, the one element declared non-optional.
    // throwMissingFieldException compares seen with the required mask 8, reports the missing
    // fields and throws, so control never reaches the throw null after it.
    if (8 != (seen & 8)) {
      PluginGeneratedSerialDescriptor serialDesc =
          TicketDtoSerializer.descriptor;
      PluginExceptionsKt.throwMissingFieldException(seen, 8, serialDesc);
      throw null;
    }
    if ((seen & 1) == 0) this.ticketId = null;
    else this.ticketId = ticketId;

    if ((seen & 2) == 0) this.purchaseId = null;
    else this.purchaseId = purchaseId;

    if ((seen & 4) == 0) this.backendKey = null;
    else this.backendKey = backendKey;

    // meta is stored without a bit test because bit 8 has already been verified above.
    this.meta = meta;
    if ((seen & 16) == 0) this.template = null;
    else this.template = template;

    if ((seen & 32) == 0) this.aztecContent = null;
    else this.aztecContent = aztecContent;
  }

  /**
   * Writes elements in index order 0 to 5 into an encoder that is already inside the structure.
   * serialize opens and closes the structure around this call.
   */
  public static final void writeSelf(
      TicketDto instance, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor descriptor) {
    // Each optional string is written when the encoder asks for default values or when the string
    // is non-null. Otherwise a null is left out, and decoding gives it back as null because the
    // constructor nulls absent elements. Example: with only ticketId and meta set, two elements
    // are written.
    boolean shouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(descriptor, 0);
    boolean triggering = false;
    if (shouldEncodeElementDefault || instance.ticketId != null) {

      compositeEncoder.encodeNullableSerializableElement(
          descriptor, 0, StringSerializer.INSTANCE, instance.ticketId);
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || instance.purchaseId != null) {

      compositeEncoder.encodeNullableSerializableElement(
          descriptor, 1, StringSerializer.INSTANCE, instance.purchaseId);
    }

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || instance.backendKey != null) {

      compositeEncoder.encodeNullableSerializableElement(
          descriptor, 2, StringSerializer.INSTANCE, instance.backendKey);
    }

    // meta is required, so it is always written, through its serializer without a nullable
    // wrapper.
    compositeEncoder.encodeSerializableElement(
        descriptor, 3, TicketMetaSerializer.INSTANCE, instance.meta);

    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || instance.template != null) {

      compositeEncoder.encodeNullableSerializableElement(
          descriptor, 4, StringSerializer.INSTANCE, instance.template);
    }

    // aztecContent follows the same rule as the other optional strings, split into two branches:
    // triggering ends true when defaults are requested or aztecContent is non-null.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5)) {
      triggering = true;
    } else if (instance.aztecContent != null) {
      triggering = true;
    }
    if (triggering) {

      compositeEncoder.encodeNullableSerializableElement(
          descriptor, 5, StringSerializer.INSTANCE, instance.aztecContent);
    }
  }

  public final String getAztecContent() {
    return this.aztecContent;
  }

  public final String getBackendKey() {
    return this.backendKey;
  }

  public final TicketMetaDto getMeta() {
    return this.meta;
  }

  public final String getPurchaseId() {
    return this.purchaseId;
  }

  public final String getTemplate() {
    return this.template;
  }

  @Override
  public final boolean equals(Object other) {
    // Compares all six properties in declaration order with null-safe Intrinsics.areEqual and
    // returns false at the first difference.
    if (this == other) {
      return true;
    }
    if (!(other instanceof TicketDto)) {
      return false;
    }
    TicketDto that = (TicketDto) other;
    if (!Intrinsics.areEqual(this.ticketId, that.ticketId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.purchaseId, that.purchaseId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.backendKey, that.backendKey)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.meta, that.meta)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.template, that.template)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.aztecContent, that.aztecContent)) {
      return false;
    }
    return true;
  }

  public final String getTicketId() {
    return this.ticketId;
  }

  @Override
  public final int hashCode() {
    // Folds the six properties in equals order with multiplier 31, null strings counting as 0,
    // while meta is dereferenced directly since decoding guarantees it. Example: with every string
    // null the result is 961 * meta.hashCode(), since meta's hash is multiplied by 31 twice.
    String str = this.ticketId;
    int result2 = (str == null ? 0 : str.hashCode()) * 31;
    String str2 = this.purchaseId;
    int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
    String str3 = this.backendKey;
    int result4 = (result3 + (str3 == null ? 0 : str3.hashCode())) * 31;
    result4 = (result4 + this.meta.hashCode()) * 31;
    String str4 = this.template;
    int result5 = (result4 + (str4 == null ? 0 : str4.hashCode())) * 31;
    String str5 = this.aztecContent;
    return result5 + (str5 != null ? str5.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // Null properties print as "null", for example TicketDto(ticketId=7, purchaseId=null,
    // backendKey=null, meta=..., template=null, aztecContent=null).
    String str = this.ticketId;
    String str2 = this.purchaseId;
    String str3 = this.backendKey;
    TicketMetaDto ticketMetaDto = this.meta;
    String str4 = this.template;
    String str5 = this.aztecContent;
    StringBuilder stringBuilder =
        new StringBuilder("TicketDto(ticketId=" + str + ", purchaseId=" + str2 + ", backendKey=");
    stringBuilder.append(str3);
    stringBuilder.append(", meta=");
    stringBuilder.append(ticketMetaDto);
    stringBuilder.append(", template=");
    stringBuilder.append(str4);
    stringBuilder.append(", aztecContent=");
    stringBuilder.append(str5);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  public static final class Companion {

    /**
     * Returns the shared INSTANCE, so no serializer is created per call.
     */
    public final KSerializer<TicketDto> serializer() {
      return TicketDtoSerializer.INSTANCE;
    }
  }

  /**
   * Stateless serializer whose single instance and descriptor are built once in the static
   * initializer. deserialize and serialize both bracket their element work with beginStructure and
   * endStructure on that descriptor.
   */
  public static final class TicketDtoSerializer implements GeneratedSerializer {

    public static final TicketDtoSerializer INSTANCE;

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // INSTANCE is created first because the descriptor below takes the serializer as a
      // constructor argument.
      TicketDtoSerializer serializer = new TicketDtoSerializer();
      INSTANCE = serializer;

      // The element count 6 must match the six addElement calls below and the indices 0 to 5 used
      // by deserialize, writeSelf and childSerializers.
      PluginGeneratedSerialDescriptor serialDescriptor =
          new PluginGeneratedSerialDescriptor(
              "de.rendavia.mobileservice.ticket.dto.TicketDto", serializer, 6);

      // Elements are added in index order, so each one's position here is the index used
      // everywhere else. The boolean marks the element optional, and only meta is false, which
      // matches the constructor's check of bit 8.
      serialDescriptor.addElement("ticket_id", true);
      serialDescriptor.addElement("purchase_id", true);
      serialDescriptor.addElement("backend_key", true);
      serialDescriptor.addElement("meta", false);
      serialDescriptor.addElement("template", true);
      serialDescriptor.addElement("aztec_content", true);

      descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
    }

    /**
     * Elements may arrive in any order. Each index sets its bit, -1 ends the loop, and any other
     * index throws UnknownFieldException. A repeated element receives its earlier value.
     */
    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");

      PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
      beginStructure.decodeSequentially();

      // bitmask collects 1 << index for each element read. The locals start null, so an element
      // that never appears passes null, and its clear bit nulls it again in the constructor.
      boolean loop = true;
      int bitmask = 0;
      String element1 = null;
      String element2 = null;
      String element3 = null;
      TicketMetaDto element4 = null;
      String element5 = null;
      String element6 = null;

      while (loop) {
        // decodeElementIndex returns the next element's index, or -1
        // (CompositeDecoder.DECODE_DONE) once the structure has no more elements.
        int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
        switch (decodeElementIndex) {
          case -1:
            loop = false;
            break;

          case 0:
            element1 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, element1);
            bitmask |= 1;
            break;

          case 1:
            element2 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, element2);
            bitmask |= 2;
            break;

          case 2:
            element3 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, element3);
            bitmask |= 4;
            break;

          case 3:
            // meta is the only element decoded with a non-nullable call, matching its required
            // status.
            element4 = beginStructure.decodeSerializableElement(serialDescriptor, 3, TicketMetaSerializer.INSTANCE, element4);
            bitmask |= 8;
            break;

          case 4:
            element5 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, element5);
            bitmask |= 16;
            break;

          case 5:
            element6 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, element6);
            bitmask |= 32;
            break;

          default:
            throw new UnknownFieldException(decodeElementIndex);
        }
      }

      // endStructure closes the structure after the loop and before the object is built, mirroring
      // beginStructure above.
      beginStructure.endStructure(serialDescriptor);

      // The constructor checks bitmask, so missing meta throws here rather than inside the loop.
      // Example: input with only purchase_id and meta yields bitmask 2 | 8 = 10.
      return new TicketDto(bitmask, element1, element2, element3, element4, element5, element6);
    }

    /**
     * Child serializers by element index. The strings go through BuiltinSerializersKt.getNullable, while meta uses its
     * serializer directly.
     */
    @Override
    public final KSerializer<?>[] childSerializers() {

      KSerializer[] serializers = new KSerializer[6];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;

      serializers[0] =
          BuiltinSerializersKt.getNullable(stringSerializer);

      serializers[1] =
          BuiltinSerializersKt.getNullable(stringSerializer);

      serializers[2] =
          BuiltinSerializersKt.getNullable(stringSerializer);

      serializers[3] = TicketMetaSerializer.INSTANCE;

      serializers[4] =
          BuiltinSerializersKt.getNullable(stringSerializer);

      serializers[5] =
          BuiltinSerializersKt.getNullable(stringSerializer);

      return serializers;
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
      // TicketDto has no type parameters, so the array is empty.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {

      // The cast runs before the null check, so a value of another type fails with
      // ClassCastException, while null passes the cast and fails at checkNotNullParameter.
      TicketDto instance = (TicketDto) value;

      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(instance, "value");

      PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);

      // writeSelf runs between beginStructure and endStructure, the same bracket that deserialize
      // uses.
      writeSelf(instance, compositeEncoder, serialDescriptor);

      compositeEncoder.endStructure(serialDescriptor);
    }
  }
}
