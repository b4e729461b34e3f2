/*
 * Holds one connect-server entry read and written with kotlinx.serialization. The nested
 * serializer's descriptor fixes 13 element indices. deserialize accepts elements in any order,
 * records each one it reads as bit 1 << index in an int, and hands that mask to the constructor.
 * The constructor rejects missing required elements and defaults absent optional ones. serialize
 * delegates to writeSelf, which writes by the same indices. The companion returns the single
 * serializer instance, and equals, hashCode and toString cover all 13 fields.
 */
package app.core;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;

@WithSerializer
public final class ConnectServerDto {

	public static final ConnectServerDtoCompanion Companion = new ConnectServerDtoCompanion();
	private final String authUri;
	private final String doneUri;
	private final String id;
	private final String label;
	private final String logoResourceIdentifier;
	private final String personalDataCancelUri;
	private final String personalDataDoneUri;
	private final String personalDataUri;
	/**
	 * Optional element 12; false whenever the input has no has_pkce key.
	 */
	private final boolean hasPKCE;
	/**
	 * Required element that may hold null: the key must appear in the input, but its value can be
	 * null.
	 */
	private final String registrationDoneUri;
	private final String requestCodeParameter;
	private final String requestErrorParameter;
	private final String requestErrorParameterDescription;


	/**
	 * Mask bit i stands for descriptor element i, so bits 0 to 7 cover id through label and bits 8
	 * to 12 cover logoResourceIdentifier through hasPKCE.
	 */
	public ConnectServerDto(int seen, String id, String authUri, String doneUri, String registrationDoneUri, String requestCodeParameter, String requestErrorParameter, String requestErrorParameterDescription, String label, String logoResourceIdentifier, String personalDataUri, String personalDataDoneUri, String personalDataCancelUri, boolean hasPKCE) {
		// the low eight bits mark the required fields
		if ((seen & 255) != 255) {
			// Example: a mask of 0x7F lacks bit 7 (label), so this reports a missing field with
			// mask 127 against the required 255.
			PluginExceptionsKt.throwMissingFieldException(seen, 255, ConnectServerDtoSerializer.descriptor);
			// The helper throws instead of returning, so this statement only ends the branch and
			// lets Java treat the final fields as definitely assigned.
			throw null;
		}
		this.id = id;
		this.authUri = authUri;
		this.doneUri = doneUri;
		this.registrationDoneUri = registrationDoneUri;
		this.requestCodeParameter = requestCodeParameter;
		this.requestErrorParameter = requestErrorParameter;
		this.requestErrorParameterDescription = requestErrorParameterDescription;
		this.label = label;
		// For optional elements an unset bit means the key was absent, so the argument is ignored
		// and null is stored even if a value was passed.
		if ((seen & 256) == 0) {
			this.logoResourceIdentifier = null;
		} else {
			this.logoResourceIdentifier = logoResourceIdentifier;
		}
		if ((seen & 512) == 0) {
			this.personalDataUri = null;
		} else {
			this.personalDataUri = personalDataUri;
		}
		if ((seen & 1024) == 0) {
			this.personalDataDoneUri = null;
		} else {
			this.personalDataDoneUri = personalDataDoneUri;
		}
		if ((seen & 2048) == 0) {
			this.personalDataCancelUri = null;
		} else {
			this.personalDataCancelUri = personalDataCancelUri;
		}
		// With bit 4096 (element 12) unset the flag is false regardless of the argument.
		this.hasPKCE = (seen & 4096) == 0 ? false : hasPKCE;
	}

	// optional fields are written only when set or when defaults are to be encoded
	public static final void writeSelf(ConnectServerDto connectServerDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
		// Indices here must match the descriptor's addElement order and the cases in deserialize;
		// shifting one breaks the round trip.
		compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, connectServerDto.id);
		compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, connectServerDto.authUri);
		compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, connectServerDto.doneUri);
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// Written even when null, because registration_done_uri is a required element whose value
		// may be null.
		compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, stringSerializer, connectServerDto.registrationDoneUri);
		compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 4, connectServerDto.requestCodeParameter);
		compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 5, connectServerDto.requestErrorParameter);
		compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 6, connectServerDto.requestErrorParameterDescription);
		compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 7, connectServerDto.label);
		if(compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 8) || connectServerDto.logoResourceIdentifier != null) {
			compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, stringSerializer, connectServerDto.logoResourceIdentifier);
		}
		if(compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 9) || connectServerDto.personalDataUri != null) {
			compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, stringSerializer, connectServerDto.personalDataUri);
		}
		if(compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10) || connectServerDto.personalDataDoneUri != null) {
			compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, stringSerializer, connectServerDto.personalDataDoneUri);
		}
		if(compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 11) || connectServerDto.personalDataCancelUri != null) {
			compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, stringSerializer, connectServerDto.personalDataCancelUri);
		}
		// A false hasPKCE equals its default, so it is skipped unless the encoder asks for
		// defaults.
		if(compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 12) || connectServerDto.hasPKCE) {
			compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 12, connectServerDto.hasPKCE);
		}
	}

	public final String getAuthUri() {
		return this.authUri;
	}

	public final String getDoneUri() {
		return this.doneUri;
	}

	public final boolean getHasPKCE() {
		return this.hasPKCE;
	}

	public final String getId() {
		return this.id;
	}

	public final String getLabel() {
		return this.label;
	}

	public final String getLogoResourceIdentifier() {
		return this.logoResourceIdentifier;
	}

	public final String getPersonalDataCancelUri() {
		return this.personalDataCancelUri;
	}

	public final String getPersonalDataDoneUri() {
		return this.personalDataDoneUri;
	}

	public final String getPersonalDataUri() {
		return this.personalDataUri;
	}

	public final String getRegistrationDoneUri() {
		return this.registrationDoneUri;
	}

	public final String getRequestCodeParameter() {
		return this.requestCodeParameter;
	}

	public final String getRequestErrorParameter() {
		return this.requestErrorParameter;
	}

	public final String getRequestErrorParameterDescription() {
		return this.requestErrorParameterDescription;
	}

	/**
	 * Compares all 13 fields with null-aware equality, in the same order hashCode folds them.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ConnectServerDto)) {
			return false;
		}
		ConnectServerDto that = (ConnectServerDto) other;
		return Objects.equals(this.id, that.id)
				&& Objects.equals(this.authUri, that.authUri)
				&& Objects.equals(this.doneUri, that.doneUri)
				&& Objects.equals(this.registrationDoneUri, that.registrationDoneUri)
				&& Objects.equals(this.requestCodeParameter, that.requestCodeParameter)
				&& Objects.equals(this.requestErrorParameter, that.requestErrorParameter)
				&& Objects.equals(this.requestErrorParameterDescription, that.requestErrorParameterDescription)
				&& Objects.equals(this.label, that.label)
				&& Objects.equals(this.logoResourceIdentifier, that.logoResourceIdentifier)
				&& Objects.equals(this.personalDataUri, that.personalDataUri)
				&& Objects.equals(this.personalDataDoneUri, that.personalDataDoneUri)
				&& Objects.equals(this.personalDataCancelUri, that.personalDataCancelUri)
				&& this.hasPKCE == that.hasPKCE;
	}

	/**
	 * Folds the fields with a multiplier of 31. Required strings are dereferenced directly, so
	 * this relies on them being non-null, as decodeStringElement supplies them. Null optional
	 * strings add 0, and hasPKCE adds 1 or 0 at the end.
	 */
	@Override
	public final int hashCode() {
		int result = this.id.hashCode() * 31;
		result = (result + this.authUri.hashCode()) * 31;
		result = (result + this.doneUri.hashCode()) * 31;
		result = (result + (this.registrationDoneUri == null ? 0 : this.registrationDoneUri.hashCode())) * 31;
		result = (result + this.requestCodeParameter.hashCode()) * 31;
		result = (result + this.requestErrorParameter.hashCode()) * 31;
		result = (result + this.requestErrorParameterDescription.hashCode()) * 31;
		result = (result + this.label.hashCode()) * 31;
		result = (result + (this.logoResourceIdentifier == null ? 0 : this.logoResourceIdentifier.hashCode())) * 31;
		result = (result + (this.personalDataUri == null ? 0 : this.personalDataUri.hashCode())) * 31;
		result = (result + (this.personalDataDoneUri == null ? 0 : this.personalDataDoneUri.hashCode())) * 31;
		result = (result + (this.personalDataCancelUri == null ? 0 : this.personalDataCancelUri.hashCode())) * 31;
		return result + (this.hasPKCE ? 1 : 0);
	}

	/**
	 * The printed name is the last segment of the serial name in the descriptor, not the Java
	 * class name.
	 */
	@Override
	public String toString() {
		return "TConnectServerDto(id=" + this.id + ", authUri=" + this.authUri + ", doneUri=" + this.doneUri + ", registrationDoneUri=" + this.registrationDoneUri + ", requestCodeParameter=" + this.requestCodeParameter + ", requestErrorParameter=" + this.requestErrorParameter + ", requestErrorParameterDescription=" + this.requestErrorParameterDescription + ", label=" + this.label + ", logoResourceIdentifier=" + this.logoResourceIdentifier + ", personalDataUri=" + this.personalDataUri + ", personalDataDoneUri=" + this.personalDataDoneUri + ", personalDataCancelUri=" + this.personalDataCancelUri + ", hasPKCE=" + this.hasPKCE + ")";
	}

	/**
	 * Entry point for callers that need the serializer; it always hands out the shared INSTANCE.
	 */
	public static final class ConnectServerDtoCompanion {
		public final KSerializer<ConnectServerDto> serializer() {
			return ConnectServerDtoSerializer.INSTANCE;
		}
	}

	/**
	 * Serializer used through GeneratedSerializer; its static block builds one descriptor that
	 * serialize, deserialize and the constructor check all share.
	 */
	public static final class ConnectServerDtoSerializer implements GeneratedSerializer {

		public static final ConnectServerDtoSerializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			// INSTANCE is created first because the descriptor is constructed with a reference to
			// this serializer.
			ConnectServerDtoSerializer connectServerDtoSerializer = new ConnectServerDtoSerializer();
			INSTANCE = connectServerDtoSerializer;
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.manifest.dto.TConnectServerDto", connectServerDtoSerializer, 13);
			// Each addElement fixes the next index, 0 to 12. The boolean marks the element
			// optional, matching the constructor's optional bits 8 to 12. Keys are snake case, and
			// requestErrorParameterDescription is read from request_error_description_parameter.
			pluginGeneratedSerialDescriptor.addElement("id", false);
			pluginGeneratedSerialDescriptor.addElement("auth_uri", false);
			pluginGeneratedSerialDescriptor.addElement("done_uri", false);
			pluginGeneratedSerialDescriptor.addElement("registration_done_uri", false);
			pluginGeneratedSerialDescriptor.addElement("request_code_parameter", false);
			pluginGeneratedSerialDescriptor.addElement("request_error_parameter", false);
			pluginGeneratedSerialDescriptor.addElement("request_error_description_parameter", false);
			pluginGeneratedSerialDescriptor.addElement("label", false);
			pluginGeneratedSerialDescriptor.addElement("logo_resource_identifier", true);
			pluginGeneratedSerialDescriptor.addElement("personal_data_uri", true);
			pluginGeneratedSerialDescriptor.addElement("personal_data_done_uri", true);
			pluginGeneratedSerialDescriptor.addElement("personal_data_cancel_uri", true);
			pluginGeneratedSerialDescriptor.addElement("has_pkce", true);
			descriptor = pluginGeneratedSerialDescriptor;
		}


		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public KSerializer<?>[] childSerializers() {
			// Positions follow the descriptor: indices 3 and 8 to 11 take nullable string
			// serializers, 12 takes the boolean one, and the rest take plain strings.
			StringSerializer STRING = StringSerializer.INSTANCE;
			return new KSerializer[]{STRING, STRING, STRING, BuiltinSerializersKt.getNullable(STRING), STRING, STRING, STRING, STRING, BuiltinSerializersKt.getNullable(STRING),
					BuiltinSerializersKt.getNullable(STRING), BuiltinSerializersKt.getNullable(STRING), BuiltinSerializersKt.getNullable(STRING), BooleanSerializer.INSTANCE};
		}

		@Override
		public Object deserialize(Decoder decoder) {


			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			// This beginStructure is paired with the endStructure call after the loop; the
			// constructor runs only after both.
			CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
			compositeDecoder.decodeSequentially();

			// Locals start as null or false, so an element never read keeps that value and leaves
			// its mask bit unset.
			boolean reading = true;
			int seen = 0;
			String id = null;
			String authUri = null;
			String doneUri = null;
			String registrationDoneUri = null;
			String requestCodeParameter = null;
			String requestErrorParameter = null;
			String requestErrorParameterDescription = null;
			String label = null;
			String logoResourceIdentifier = null;
			String personalDataUri = null;
			String personalDataDoneUri = null;
			String personalDataCancelUri = null;
			boolean hasPKCE = false;

			while (reading) {
				// Index -1 ends the loop and an index outside 0 to 12 throws
				// UnknownFieldException. A repeated key overwrites the local and sets the same bit
				// again.
				int index = compositeDecoder.decodeElementIndex(serialDescriptor);
				switch (index) {
					default:
						throw new UnknownFieldException(index);
					case 12:
						// Each case stores the value and sets bit 1 << index; element 12 sets
						// 4096.
						hasPKCE = compositeDecoder.decodeBooleanElement(serialDescriptor, 12);
						seen |= 4096;
						continue;
					// Nullable reads pass the current local as the previous value and accept a
					// null from the input.
					case 11:personalDataCancelUri = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11,
								StringSerializer.INSTANCE, personalDataCancelUri);
						seen |= 2048;
						continue;
					case 10:personalDataDoneUri = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10,
								StringSerializer.INSTANCE, personalDataDoneUri);
						seen |= 1024;
						continue;
					case 9:personalDataUri = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9,
								StringSerializer.INSTANCE, personalDataUri);
						seen |= 512;
						continue;
					case 8:logoResourceIdentifier = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8,
								StringSerializer.INSTANCE, logoResourceIdentifier);
						seen |= 256;
						continue;
					case 7: {
						label = compositeDecoder.decodeStringElement(serialDescriptor, 7);
						seen |= 0x80;
						continue;
					}
					case 6: {
						requestErrorParameterDescription = compositeDecoder.decodeStringElement(serialDescriptor, 6);
						seen |= 0x40;
						continue;
					}
					case 5: {
						requestErrorParameter = compositeDecoder.decodeStringElement(serialDescriptor, 5);
						seen |= 0x20;
						continue;
					}
					case 4: {
						requestCodeParameter = compositeDecoder.decodeStringElement(serialDescriptor, 4);
						seen |= 0x10;
						continue;
					}
					case 3: {
						registrationDoneUri = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, registrationDoneUri);
						seen |= 0x8;
						continue;
					}
					case 2: {
						doneUri = compositeDecoder.decodeStringElement(serialDescriptor, 2);
						seen |= 0x4;
						continue;
					}
					case 1: {
						authUri = compositeDecoder.decodeStringElement(serialDescriptor, 1);
						seen |= 0x2;
						continue;
					}
					case 0: {
						id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
						seen |= 0x1;
						continue;
					}
					case -1:
						reading = false;
				}

			}

			compositeDecoder.endStructure(serialDescriptor);
			// Required elements are checked in the constructor, which receives the accumulated
			// mask.
			return new ConnectServerDto(seen, id, authUri, doneUri, registrationDoneUri, requestCodeParameter, requestErrorParameter, requestErrorParameterDescription, label, logoResourceIdentifier, personalDataUri, personalDataDoneUri, personalDataCancelUri, hasPKCE);
		}

		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			// The class has no type parameters, so the array is empty.
			return new KSerializer[0];
		}

		@Override
		public void serialize(Encoder encoder, Object value) {
			// Casts the value and brackets writeSelf with the structure begin and end calls.
			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
			ConnectServerDto.writeSelf((ConnectServerDto) value, compositeEncoder, serialDescriptor);
			compositeEncoder.endStructure(serialDescriptor);
		}
	}
}
