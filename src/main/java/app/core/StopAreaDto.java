/*
 * Models a stop area record: id, name, type, optional parent id and center coordinates, with a
 * kotlinx.serialization serializer for it. The shared childSerializers array supplies the
 * serializers for type and parentId, and write$Self and the decoder both use it. Decoding collects
 * elements in any order into a five-bit presence mask. The mask-taking constructor throws unless
 * all five elements were seen, so parentId may be null but must still appear in the input.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class StopAreaDto
{
	public static final Companion Companion = new Companion();
	/**
	 * Only indexes 2 and 3 hold serializers. The null slots belong to elements whose serializers
	 * are referenced directly where they are encoded and decoded.
	 */
	public static final KSerializer[] childSerializers = {null, null, StopAreaType.Companion.serializer(),
			new EmptyStringAsNullSerializer(), null};
	private final GeoCoordinates center;
	private final String name;
	private final String parentId;
	private final StopAreaId stopAreaId;
	private final StopAreaType type;

	public StopAreaDto(int i, StopAreaId stopAreaId, String name, StopAreaType type,
			@WithSerializer(
					with = EmptyStringAsNullSerializer.class) String parentId, GeoCoordinates center)
	{
		// 31 covers the five low bits, one per element. For example, mask 23 (parentId's bit 8
		// missing) fails and throws a missing-field exception.
		if (31 != (i & 31)) {
			StopAreaDtoSerializer.INSTANCE.getClass();
			PluginExceptionsKt.throwMissingFieldException(i, 31, StopAreaDtoSerializer.descriptor);
			throw null;
		}
		this.stopAreaId = stopAreaId;
		this.name = name;
		this.type = type;
		this.parentId = parentId;
		this.center = center;
	}

	public static final void write$Self(
			StopAreaDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc)
	{
		// Writes all five elements in descriptor order with no default check, so every field
		// always appears in the output.
		output.encodeSerializableElement(serialDesc, 0, StopAreaId.Serializer.INSTANCE,
				self.stopAreaId);
		output.encodeStringElement(serialDesc, 1, self.name);
		KSerializer<Object>[] serializers = StopAreaDto.childSerializers;
		output.encodeSerializableElement(serialDesc, 2, serializers[2], self.type);
		// parentId takes the nullable path with the shared index-3 serializer, the same one the
		// decoder reads with, so a null value is encoded rather than dropped.
		output.encodeNullableSerializableElement(serialDesc, 3, serializers[3], self.parentId);
		output.encodeSerializableElement(serialDesc, 4, GeoCoordinates.GeoCoordinatesSerializer.INSTANCE, self.center);
	}

	public final GeoCoordinates getCenter()
	{
		return this.center;
	}

	public final String getName()
	{
		return this.name;
	}

	public final String getParentId()
	{
		return this.parentId;
	}

	public final StopAreaId getStopAreaId()
	{
		return this.stopAreaId;
	}

	public final StopAreaType getType()
	{
		return this.type;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof StopAreaDto)) {
			return false;
		}
		StopAreaDto other = (StopAreaDto) o;
		if (!Intrinsics.areEqual(this.stopAreaId, other.stopAreaId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, other.name)) {
			return false;
		}
		// type is compared by reference instead of through areEqual.
		if (this.type != other.type) {
			return false;
		}
		if (!Intrinsics.areEqual(this.parentId, other.parentId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.center, other.center)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// stopAreaId's hash times 31 and name go through FloatUtils2.combineHash. The result is
		// then folded with type, parentId (0 when null) and center, multiplying by 31 between
		// steps. type and center are dereferenced, so they must be non-null.
		int i = (this.type.hashCode() + FloatUtils2.combineHash(this.name, this.stopAreaId.hashCode() * 31,
				31)) * 31;
		String str = this.parentId;
		return this.center.hashCode() + ((i + (str == null ? 0 : str.hashCode())) * 31);
	}

	@Override
	public final String toString()
	{
		StopAreaId stopAreaId2 = this.stopAreaId;
		String str = this.name;
		StopAreaType stopAreaType = this.type;
		String str2 = this.parentId;
		GeoCoordinates geoCoordinates = this.center;
		return "StopAreaDto(stopAreaId=" + stopAreaId2 + ", name=" + str + ", type=" + stopAreaType + ", parentId=" + str2 + ", center=" + geoCoordinates + ")";
	}

	public static final class Companion
	{
		public final KSerializer<StopAreaDto> serializer()
		{
			return StopAreaDto.StopAreaDtoSerializer.INSTANCE;
		}
	}

	public static final class StopAreaDtoSerializer implements GeneratedSerializer
	{
		public static final StopAreaDtoSerializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;
		@Override
		public final SerialDescriptor getDescriptor()
		{
			return descriptor;
		}
		@Override
		public final Object deserialize(Decoder decoder)
		{
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
			// Uses the same shared serializers as write$Self, so type and parentId decode the way
			// they were encoded.
			KSerializer<Object>[] serializers = StopAreaDto.childSerializers;
			compositeDecoder.decodeSequentially();
			int seen = 0;
			StopAreaId stopAreaId = null;
			String str = null;
			StopAreaType stopAreaType = null;
			String str2 = null;
			GeoCoordinates geoCoordinates = null;
			int decoding = 1;
			while (decoding != 0) {
				// -1 ends the loop; any other index outside 0 to 4 throws UnknownFieldException.
				int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
				if (decodeElementIndex != -1) {
					if (decodeElementIndex != 0) {
						if (decodeElementIndex != 1) {
							if (decodeElementIndex != 2) {
								if (decodeElementIndex != 3) {
									if (decodeElementIndex != 4) {
										throw new UnknownFieldException(decodeElementIndex);
									}
									// Each element passes its prior value in, so a repeat replaces
									// it. Its bit (1, 2, 4, 8 or 16 for indexes 0 to 4) is OR-ed
									// into seen.
									geoCoordinates =
											compositeDecoder.decodeSerializableElement(
													serialDescriptor, 4, GeoCoordinates.GeoCoordinatesSerializer.INSTANCE,
													geoCoordinates);
									seen |= 16;
								} else {
									// parentId may decode to null yet still sets bit 8, so an
									// explicit null counts as present.
									str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3,
											serializers[3], str2);
									seen |= 8;
								}
							} else {
								stopAreaType =
										(StopAreaType) compositeDecoder.decodeSerializableElement(
												serialDescriptor, 2, serializers[2], stopAreaType);
								seen |= 4;
							}
						} else {
							str = compositeDecoder.decodeStringElement(serialDescriptor, 1);
							seen |= 2;
						}
					} else {
						stopAreaId = compositeDecoder.decodeSerializableElement(
								serialDescriptor, 0, StopAreaId.Serializer.INSTANCE, stopAreaId);
						seen |= 1;
					}
				} else {
					decoding = 0;
				}
			}
			compositeDecoder.endStructure(serialDescriptor);
			// Example: all five elements give seen = 31 and the constructor accepts them; leaving
			// out center gives 15 and it throws.
			return new StopAreaDto(seen, stopAreaId, str, stopAreaType, str2, geoCoordinates);
		}
		@Override
		public final KSerializer<?>[] typeParametersSerializers()
		{
			return EmptyArrays.emptyItems;
		}
		@Override
		public final KSerializer<?>[] childSerializers()
		{
			KSerializer<Object>[] serializers = StopAreaDto.childSerializers;
			// Only element 3 is wrapped as nullable, matching how parentId is encoded and decoded;
			// the other four are non-null.
			return new KSerializer[]{StopAreaId.Serializer.INSTANCE, StringSerializer.INSTANCE, serializers[2],
					BuiltinSerializersKt.getNullable(serializers[3]), GeoCoordinates.GeoCoordinatesSerializer.INSTANCE};
		}
		/**
		 * Brackets write$Self between beginStructure and endStructure on the same descriptor.
		 */
		@Override
		public final void serialize(Encoder encoder, Object o)
		{
			StopAreaDto value = (StopAreaDto) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			StopAreaDto.write$Self(value, output, serialDescriptor);
			output.endStructure(serialDescriptor);
		}
		static {
			// Creates the singleton and its five-element descriptor. Every element is
			// non-optional, which is why the constructor requires all five mask bits.
			StopAreaDtoSerializer serializer = new StopAreaDtoSerializer();
			INSTANCE = serializer;
			PluginGeneratedSerialDescriptor serialDescriptor =
					new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.transportation.dto.StopAreaDto",
							serializer, 5);
			serialDescriptor.addElement("stopAreaId", false);
			serialDescriptor.addElement("name", false);
			serialDescriptor.addElement("type", false);
			serialDescriptor.addElement("parentId", false);
			serialDescriptor.addElement("center", false);
			descriptor = serialDescriptor;
		}

	}
}
