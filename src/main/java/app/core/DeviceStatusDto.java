package app.core;

import java.util.Locale;
import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import eos.DeviceStatus;

@WithSerializer
public final class DeviceStatusDto {

	public static final DeviceStatusDtoCompanion Companion = new DeviceStatusDtoCompanion();
	private final String type;
	private final String description;
	private final String level;
	private final String message;


	public DeviceStatusDto(int seen, String type, String description, String level, String message) {
		// all four fields are required
		if ((seen & 15) != 15) {
			// Example: input with no message key yields mask 7, missing bit 8, so this reports the
			// absent element against the required 15.
			PluginExceptionsKt.throwMissingFieldException(seen, 15, DeviceStatusDtoSerializer.descriptor);
			// The helper throws, so this statement only closes the branch for Java's final-field
			// assignment rules.
			throw null;
		}
		this.type = type;
		this.description = description;
		this.level = level;
		this.message = message;
	}

	/**
	 * level and message are written even when null, since both are required elements whose values
	 * may be null.
	 */
	public static final void writeSelf(DeviceStatusDto deviceStatusDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
		compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, deviceStatusDto.type);
		compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, deviceStatusDto.description);
		StringSerializer stringSerializer =StringSerializer.INSTANCE;
		compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer, deviceStatusDto.level);
		compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, stringSerializer, deviceStatusDto.message);
	}

	public final String getLevel() {
		return this.level;
	}

	/**
	 * Builds the domain object with defaults: an absent or unrecognized level becomes Level.OK and
	 * a null message becomes an empty string.
	 */
	public final DeviceStatus toDomain() {
		String type = this.type;
		String description = this.description;
		DeviceStatus.Level statusLevel;
		String levelName = this.level;
		if (levelName != null) {
			// Locale.ROOT keeps the uppercasing independent of the device language, so "ok"
			// becomes "OK" and matches Level.OK.
			String upperCase = levelName.toUpperCase(Locale.ROOT);
			try {
				statusLevel = DeviceStatus.Level.valueOf(upperCase);
			} catch (IllegalArgumentException e) {
				// valueOf throws for a name with no matching constant; that case falls through to
				// the OK default instead of failing the conversion.
				statusLevel = null;
			}
			if (statusLevel == null) {
				statusLevel = DeviceStatus.Level.OK;
			}
		} else {
			statusLevel = DeviceStatus.Level.OK;
		}


		String message = this.message;
		if (message == null) {
			message = "";
		}

		return new DeviceStatus(type, description, statusLevel, message);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DeviceStatusDto)) {
			return false;
		}
		DeviceStatusDto that = (DeviceStatusDto) other;
		return Objects.equals(this.type, that.type)
				&& Objects.equals(this.description, that.description)
				&& Objects.equals(this.level, that.level)
				&& Objects.equals(this.message, that.message);
	}

	@Override
	public final int hashCode() {
		// type and description are dereferenced directly, relying on decoding to supply them
		// non-null; a null level or message adds 0.
		int result = this.type.hashCode() * 31;
		result = (result + this.description.hashCode()) * 31;
		result = (result + (this.level == null ? 0 : this.level.hashCode())) * 31;
		return result + (this.message != null ? this.message.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "DeviceStatusDto(type=" + this.type + ", description=" + this.description + ", level=" + this.level + ", message=" + this.message + ")";
	}

	public static final class DeviceStatusDtoCompanion {
		/**
		 * Always hands out the shared serializer instance.
		 */
		public final KSerializer<DeviceStatusDto> serializer() {
			return DeviceStatusDtoSerializer.INSTANCE;
		}
	}

	public static final class DeviceStatusDtoSerializer implements GeneratedSerializer {

		public static final DeviceStatusDtoSerializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			DeviceStatusDtoSerializer deviceStatusDtoSerializer = new DeviceStatusDtoSerializer();
			INSTANCE = deviceStatusDtoSerializer;
			// Four elements, none optional, at indices 0 to 3 in this order; writeSelf,
			// childSerializers and deserialize use the same indices.
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.device.status.dto.DeviceStatusDto", deviceStatusDtoSerializer, 4);
			pluginGeneratedSerialDescriptor.addElement("type", false);
			pluginGeneratedSerialDescriptor.addElement("description", false);
			pluginGeneratedSerialDescriptor.addElement("level", false);
			pluginGeneratedSerialDescriptor.addElement("message", false);
			descriptor = pluginGeneratedSerialDescriptor;
		}


		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// Slots 2 and 3 are nullable so that a null level or message value decodes instead of
			// failing.
			final KSerializer<?>[] serializers = new KSerializer<?>[4];
			StringSerializer string =StringSerializer.INSTANCE;
			serializers[0] = string;
			serializers[1] = string;
			serializers[2] = BuiltinSerializersKt.getNullable(string);
			serializers[3] = BuiltinSerializersKt.getNullable(string);
			return serializers;
		}

		@Override
		public Object deserialize(Decoder decoder) {
				PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
				compositeDecoder.decodeSequentially();

				boolean reading = true;
				int seen = 0;
				String type = null;
				String description = null;
				String level = null;
				String message = null;

			while (reading) {
				// -1 ends the loop and an unexpected index throws UnknownFieldException. Each read
				// sets bit 1 << index, so a repeated key overwrites the earlier value.
				int index = compositeDecoder.decodeElementIndex(serialDescriptor);
				switch (index) {
					default:
						throw new UnknownFieldException(index);
					case 3: {
						message = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, message);
						seen |= 0x8;
						continue;
					}
					case 2: {
						level = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, level);
						seen |= 0x4;
						continue;
					}
					case 1: {
						description = compositeDecoder.decodeStringElement(serialDescriptor, 1);
						seen |= 0x2;
						continue;
					}
					case 0: {
						type = compositeDecoder.decodeStringElement(serialDescriptor, 0);
						seen |= 0x1;
						continue;
					}
					case -1:
						reading = false;
				}

			}

			compositeDecoder.endStructure(serialDescriptor);
			// The constructor checks the collected mask, so a missing element fails here, after
			// endStructure.
			return new DeviceStatusDto(seen, type, description, level, message);
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			return new KSerializer[0];
		}

		@Override
		public void serialize(Encoder encoder, Object value) {
			// Casts the value and brackets writeSelf with the structure begin and end calls.
			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
			DeviceStatusDto.writeSelf((DeviceStatusDto) value, compositeEncoder, serialDescriptor);
			compositeEncoder.endStructure(serialDescriptor);
		}
	}
}
