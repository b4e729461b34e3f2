/*
 * Immutable pair of strings, type and text, with a hand-written kotlinx.serialization serializer.
 * Decoding reads elements by index into locals, records each one in a bitmask and hands the mask
 * to the constructor, which throws unless both fields were seen. Encoding writes both fields in
 * descriptor order. The nested serializer is a singleton built in its static block and exposed
 * through Companion.serializer().
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SubscriptionNote {

	public static final Companion Companion = new Companion();
	private final String type;
	private final String text;

	/**
	 * Receives the decoder's seen mask as well as the values; the fields are assigned only after
	 * the check passes.
	 */
	public SubscriptionNote(int seen0, String type, String text) {
		// Bit 0 marks type and bit 1 marks text, and both must be set. For example, seen0 = 1
		// means text is missing. PluginExceptionsKt.throwMissingFieldException is then called, and throw null stops construction if it
		// returns.
		if (3 != (seen0 & 3)) {
			SubscriptionNoteSerializer.instance.getClass();
			PluginExceptionsKt.throwMissingFieldException(seen0, 3, SubscriptionNoteSerializer.descriptor);
			throw null;
		}
		this.type = type;
		this.text = text;
	}

	/**
	 * Element indices 0 and 1 must match the order of the addElement calls in the descriptor.
	 */
	public static final void write(SubscriptionNote self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
		output.encodeStringElement(serialDesc, 0, self.type);
		output.encodeStringElement(serialDesc, 1, self.text);
	}

	@Override
	public final boolean equals(Object o) {
		// Compares both fields with null-safe equality, so two notes are equal when both type and
		// text match.
		if (this == o) {
			return true;
		} else if (!(o instanceof SubscriptionNote)) {
			return false;
		} else {
			SubscriptionNote other = (SubscriptionNote) o;
			if (!Intrinsics.areEqual(this.type, other.type)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.text, other.text)) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// 31 times the type hash plus the text hash; for type "a" (97) and text "b" (98), that is
		// 3105.
		int result = this.type.hashCode() * 31;
		return this.text.hashCode() + result;
	}

	@Override
	public final String toString() {
		// Prints as SubscriptionNoteDto(type=..., text=...).
		return StringConcat.concat("SubscriptionNoteDto(type=", this.type, ", text=", this.text, ")");
	}

	public static final class SubscriptionNoteSerializer implements GeneratedSerializer {
		public static final SubscriptionNoteSerializer instance;
		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			// Both elements are added as non-optional, and their order fixes their indices as 0
			// and 1.
			SubscriptionNoteSerializer serializerNoteSerializer = new SubscriptionNoteSerializer();
			instance = serializerNoteSerializer;
			PluginGeneratedSerialDescriptor serialDescriptorInit = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.subsciptions.dto.SubscriptionNoteDto", serializerNoteSerializer, 2);
			serialDescriptorInit.addElement("type", false);
			serialDescriptorInit.addElement("text", false);
			descriptor = serialDescriptorInit;
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final Object deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
			elementDecoder.decodeSequentially();
			String type = null;
			boolean decoding = true;
			String text = null;
			int seen = 0;
			while (decoding) {
				// -1 ends the loop, index 0 sets bit 1 and index 1 sets bit 2. So input with only
				// type ends with seen = 1, and the constructor rejects it.
				int index = elementDecoder.decodeElementIndex(serialDescriptor);
				if (index == -1) {
					decoding = false;
				} else if (index == 0) {
					type = elementDecoder.decodeStringElement(serialDescriptor, 0);
					seen |= 1;
				} else if (index == 1) {
					text = elementDecoder.decodeStringElement(serialDescriptor, 1);
					seen |= 2;
				} else {
					// Any index beyond the two declared elements fails the decode.
					throw new UnknownFieldException(index);
				}
			}
			// The structure is closed before construction, so a missing-field error comes only
			// after the whole object has been read.
			elementDecoder.endStructure(serialDescriptor);
			return new SubscriptionNote(seen, type, text);
		}

		@Override
		public final KSerializer<?>[] typeParametersSerializers() {
			// There are no type parameters, so the shared empty array is returned.
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public final KSerializer<?>[] childSerializers() {
			KSerializer[] serializers = new KSerializer[2];
			// Both element serializers are StringSerializer, one per element.
			serializers[1] = serializers[0] = StringSerializer.INSTANCE;
			return serializers;
		}

		@Override
		public final void serialize(Encoder encoder, Object value) {
			SubscriptionNote note = (SubscriptionNote) value;
			// Rejects a null encoder or value before anything is written.
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(note, "value");
				PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			SubscriptionNote.write(note, output, serialDescriptor);
			output.endStructure(serialDescriptor);
		}
	}

	public static final class Companion {
		/**
		 * Returns the single shared serializer instance.
		 */
		public final KSerializer<SubscriptionNote> serializer() {
			return SubscriptionNoteSerializer.instance;
		}
	}
}
