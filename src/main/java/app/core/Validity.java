/*
 * Immutable value with two flags and three nullable strings, written and read with
 * kotlinx.serialization. ValiditySerializer describes five optional elements; the serial names of
 * the two flags drop the is prefix (dayTicket, validInWholeTariffRegion). deserialize reads
 * elements in any order and records each present one as a bit in a mask. It passes that mask to
 * the six-argument constructor, which puts defaults in place of missing values. serialize wraps
 * the static write between beginStructure and endStructure, and Companion.serializer returns the
 * shared serializer.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@WithSerializer
public final class Validity {
  /**
   * Entry point for callers that need the serializer; it returns ValiditySerializer.instance.
   */
  public static final ValidityCompanion Companion = new ValidityCompanion();

  private final boolean isDayTicket;

  private final String tariffOwnerId;

  private final String from;

  private final String until;

  private final boolean isValidInWholeTariffRegion;

  /**
   * All defaults, the same result as deserializing an empty structure, where the mask is 0.
   */
  public Validity() {
    this.isDayTicket = false;
    this.tariffOwnerId = null;
    this.from = null;
    this.until = null;
    this.isValidInWholeTariffRegion = false;
  }

  // Each bit of seen marks a property that was present when decoding; missing ones get their defaults.
  public Validity(int seen, boolean isDayTicket, String tariffOwnerId, String from, String until, boolean isValidInWholeTariffRegion) {
    // Example: seen 0x05 keeps isDayTicket and from. tariffOwnerId, until and the region flag
    // become null or false even if non-null or true values were passed.
    if ((seen & 0x00000001) == 0) this.isDayTicket = false;
    else this.isDayTicket = isDayTicket;
    if ((seen & 0x00000002) == 0) this.tariffOwnerId = null;
    else this.tariffOwnerId = tariffOwnerId;
    if ((seen & 0x00000004) == 0) this.from = null;
    else this.from = from;
    if ((seen & 0x00000008) == 0) this.until = null;
    else this.until = until;
    if ((seen & 0x00000010) == 0) this.isValidInWholeTariffRegion = false;
    else this.isValidInWholeTariffRegion = isValidInWholeTariffRegion;
  }

  public final boolean isDayTicket() {
    return isDayTicket;
  }

  public final String getTariffOwnerId() {
    return tariffOwnerId;
  }

  public final String getFrom() {
    return from;
  }

  public final String getUntil() {
    return until;
  }

  public final boolean isValidInWholeTariffRegion() {
    return isValidInWholeTariffRegion;
  }

  @Override
  public final boolean equals(Object other) {
    // Identity shortcut first; the three strings are compared null-safely, so two nulls count as
    // equal.
    if (this == other) return true;
    if (! (other instanceof Validity)) return false;
    Validity that = (Validity) other;
    if (this.isDayTicket != that.isDayTicket) return false;
    if (! Intrinsics.areEqual(this.tariffOwnerId, that.tariffOwnerId)) return false;
    if (! Intrinsics.areEqual(this.from, that.from)) return false;
    if (! Intrinsics.areEqual(this.until, that.until)) return false;
    if (this.isValidInWholeTariffRegion != that.isValidInWholeTariffRegion) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in declaration order with multiplier 31, booleans as 1 or 0 and null
    // strings as 0. All defaults give 0, and only isDayTicket true gives 31^4 = 923521.
    int __result = 0;
    __result = 31 * __result + (this.isDayTicket ? 1 : 0);
    Object __dtoId = this.tariffOwnerId;
    __result = 31 * __result + (__dtoId == null ? 0 : __dtoId.hashCode());
    Object from = this.from;
    __result = 31 * __result + (from == null ? 0 : from.hashCode());
    Object until = this.until;
    __result = 31 * __result + (until == null ? 0 : until.hashCode());
    __result = 31 * __result + (this.isValidInWholeTariffRegion ? 1 : 0);
    return __result;
  }

  @Override
  public final String toString() {
    boolean isDayTicket = this.isDayTicket;
		Object __dtoId = this.tariffOwnerId;
    Object from = this.from;
    Object until = this.until;
    boolean isValidInWholeTariffRegion = this.isValidInWholeTariffRegion;
    // All defaults print as Validity(isDayTicket=false, tariffOwnerId=null, from=null, until=null,
    // isValidInWholeTariffRegion=false).
    StringBuilder result = new StringBuilder();
    result.append("Validity(");
    result.append("isDayTicket=").append(isDayTicket).append(", ");
		result.append("tariffOwnerId=").append(__dtoId).append(", ");
    result.append("from=").append(from).append(", ");
    result.append("until=").append(until).append(", ");
    result.append("isValidInWholeTariffRegion=").append(isValidInWholeTariffRegion).append(")");
    return result.toString();
  }

  public static final class ValiditySerializer implements GeneratedSerializer {
    public static final ValiditySerializer instance = new ValiditySerializer();
    /**
     * Built once in the static block and shared by getDescriptor, deserialize and serialize, which
     * also hands it to write.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // Declares five elements, so the count must match the addElement calls below. Their order
      // fixes the indices 0 to 4 used by deserialize, childSerializers and write.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.optimize.Validity", instance, 5);
      // The true flag marks each element optional, so input that lacks it still decodes, to the
      // default.
      desc.addElement("dayTicket", true);
      desc.addElement("tariffOwnerId", true);
      desc.addElement("from", true);
      desc.addElement("until", true);
      desc.addElement("validInWholeTariffRegion", true);
      descriptor = desc;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // The loop below asks decodeElementIndex for every element, whatever decodeSequentially
      // returns.
      input.decodeSequentially();

      boolean isDayTicket = false;
      String tariffOwnerId = null;
      String from = null;
      String until = null;
      boolean isValidInWholeTariffRegion = false;

      // Bits 1, 2, 4, 8 and 16 stand for elements 0 to 4.
      int seen = 0;
      boolean shouldContinueDecoding = true;
      int index;
      while (shouldContinueDecoding) {
        // Elements may come in any order; a repeated one overwrites the earlier value and sets the
        // same bit again.
        index = input.decodeElementIndex(desc);
        switch (index) {
          case 0: {
            isDayTicket = input.decodeBooleanElement(desc, 0);
            seen |= 1;
            break;
          }

          case 1: {
            // The current value is passed as the previous value. The element may be an explicit
            // null, which still counts as seen.
            tariffOwnerId = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, tariffOwnerId);
            seen |= 2;
            break;
          }

          case 2: {
            from = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, from);
            seen |= 4;
            break;
          }

          case 3: {
            until = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, until);
            seen |= 8;
            break;
          }

          case 4: {
            isValidInWholeTariffRegion = input.decodeBooleanElement(desc, 4);
            seen |= 16;
            break;
          }

          // -1 is CompositeDecoder.DECODE_DONE, the end of the structure's elements.
          case -1: {
            shouldContinueDecoding = false;
            break;
          }

          default:
            // Any index other than 0 to 4 or -1 aborts decoding.
            throw new UnknownFieldException(index);
        }
      }

      // Closes the structure opened by beginStructure before the value is built.
      input.endStructure(desc);
      return new Validity(seen, isDayTicket, tariffOwnerId, from, until, isValidInWholeTariffRegion);
    }

    /**
     * Validity has no type parameters, so there are no parameter serializers.
     */
    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * One serializer per element in index order; the three strings are wrapped as nullable because
     * they may be null.
     */
    @Override
    public final KSerializer<?>[] childSerializers() {
      return new KSerializer[] {
          kotlinx.serialization.internal.BooleanSerializer.INSTANCE,
          BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
          BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
          BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
          kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
      Validity value = (Validity) obj;
      // Both arguments must be non-null; the cast above already fails for objects that are not a
      // Validity.
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      Validity.write(value, output, serialDesc);
      output.endStructure(serialDesc);
    }
  }

  public static final class ValidityCompanion {
    public final KSerializer<Validity> serializer() {
      return ValiditySerializer.instance;
    }
  }

	/**
	 * Unless output.shouldEncodeElementDefault is true, a property holding its default (false or null) is not
	 * written. On read, its missing bit restores that same default, so values round-trip.
	 */
	public static final void write(Validity self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
		// Example: for a Validity holding only tariffOwnerId "x", with an encoder that does not
		// force defaults, only element 1 is written.
		if (output.shouldEncodeElementDefault(serialDesc, 0) || self.isDayTicket)
			output.encodeBooleanElement(serialDesc, 0, self.isDayTicket);
		if (output.shouldEncodeElementDefault(serialDesc, 1) || self.tariffOwnerId != null)
			output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.tariffOwnerId);
		if (output.shouldEncodeElementDefault(serialDesc, 2) || self.from != null)
			output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.from);
		if (output.shouldEncodeElementDefault(serialDesc, 3) || self.until != null)
			output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.until);
		if (output.shouldEncodeElementDefault(serialDesc, 4) || self.isValidInWholeTariffRegion)
			output.encodeBooleanElement(serialDesc, 4, self.isValidInWholeTariffRegion);
	}
}
