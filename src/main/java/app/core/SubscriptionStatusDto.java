/*
 * Serializes a three-field subscription status with kotlinx.serialization. Serializer.deserialize
 * decodes elements by index into locals and ORs one bit per field into a mask. It then hands the
 * mask to the constructor, which rejects the object unless all three bits are set. Encoding goes
 * through writeSelf, and element indices 0 to 2 line up across the descriptor, childSerializers,
 * writeSelf and the decode switch.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class SubscriptionStatusDto
{
	/**
	 * Entry point for serializer(), which returns the shared Serializer singleton.
	 */
	public static final Companion Companion = new Companion();

	private final boolean isTerminable;
	private final String displayText;
	private final String identifier;

	public SubscriptionStatusDto(
			int seen1,
			final String identifier,
			final boolean isTerminable,
			final String displayText)
	{
		// All three fields are required.
		if (7 != (seen1 & 7))
		{
			// Example: seen1 = 5 (identifier and displayText only) gives 5 & 7 = 5, so the
			// missing-field exception is thrown.
			PluginExceptionsKt.throwMissingFieldException(seen1, 7, Serializer.INSTANCE.getDescriptor());
			// Never reached, since the helper throws; it keeps the constructor from falling
			// through with unset final fields.
			throw null;
		}
		this.identifier = identifier;
		this.isTerminable = isTerminable;
		this.displayText = displayText;
	}

	public static final void writeSelf(
			final SubscriptionStatusDto value,
			final CompositeEncoder output,
			final PluginGeneratedSerialDescriptor descriptor)
	{
		// These indices must match the addElement order in the descriptor.
		output.encodeStringElement(descriptor, 0, value.identifier);
		output.encodeBooleanElement(descriptor, 1, value.isTerminable);
		output.encodeStringElement(descriptor, 2, value.displayText);
	}

	public final boolean isTerminable()
	{
		return isTerminable;
	}

	@Override
	public final boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof SubscriptionStatusDto))
		{
			return false;
		}
		final SubscriptionStatusDto other = (SubscriptionStatusDto)o;
		// areEqual also copes with null strings, unlike calling equals on the field.
		if (!Intrinsics.areEqual(identifier, other.identifier))
		{
			return false;
		}
		if (isTerminable != other.isTerminable)
		{
			return false;
		}
		if (!Intrinsics.areEqual(displayText, other.displayText))
		{
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// Combines the same three fields that equals compares, so equal objects hash alike; the
		// boolean contributes 1 or 0.
		int result = identifier.hashCode();
		result = 31 * result + (isTerminable ? 1 : 0);
		result = 31 * result + displayText.hashCode();
		return result;
	}

	@Override
	public final String toString()
	{
		return "SubscriptionStatusDto(identifier=" + identifier + ", isTerminable=" + isTerminable + ", displayText=" + displayText + ')';
	}

	public static final class Companion
	{
		public final KSerializer<SubscriptionStatusDto> serializer()
		{
			return Serializer.INSTANCE;
		}
	}

	public static final class Serializer implements GeneratedSerializer
	{
		public static final Serializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;

		@Override
		public KSerializer<?>[] typeParametersSerializers()
		{
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public final KSerializer<?>[] childSerializers()
		{
			final StringSerializer typeParamsSerialsOne = StringSerializer.INSTANCE;
			// The order matches the element indices: string, boolean, string.
			return new KSerializer<?>[] { typeParamsSerialsOne, BooleanSerializer.INSTANCE, typeParamsSerialsOne };
		}

		@Override
		public final Object deserialize(final Decoder decoder)
		{
			Intrinsics.checkNotNull(decoder, "decoder");

			final PluginGeneratedSerialDescriptor desc = descriptor;
			final CompositeDecoder dec = decoder.beginStructure(desc);
			dec.decodeSequentially();

			String identifier = null;
			String displayText = null;
			// These defaults survive only when a field is absent, and in that case the constructor
			// throws.
			boolean isTerminable = false;
			int seen = 0;

			boolean reading = true;
			do
			{
				// Elements may arrive in any order, and -1 marks the end of the structure.
				final int elemIndex = dec.decodeElementIndex(desc);
				switch (elemIndex)
				{
					case -1:
					{
						reading = false;
						break;
					}
					case 0:
					{
						identifier = dec.decodeStringElement(desc, 0);
						// Bits 1, 2 and 4 record identifier, isTerminable and displayText;
						// together they make the 7 the constructor checks.
						seen |= 0b0000_0001;
						break;
					}
					case 1:
					{
						isTerminable = dec.decodeBooleanElement(desc, 1);
						seen |= 0b0000_0010;
						break;
					}
					case 2:
					{
						displayText = dec.decodeStringElement(desc, 2);
						seen |= 0b0000_0100;
						break;
					}
					default:
					{
						// Any index beyond the three declared elements stops decoding.
						throw new UnknownFieldException(elemIndex);
					}
				}
			} while (reading);
			dec.endStructure(desc);
			// Example: input holding only identifier and isTerminable ends with seen 3, so the
			// constructor throws.
			return new SubscriptionStatusDto(seen, identifier, isTerminable, displayText);
		}

		@Override
		public final void serialize(final Encoder encoder, final Object o)
		{
			final SubscriptionStatusDto value = (SubscriptionStatusDto) o;
			Intrinsics.checkNotNull(encoder, "encoder");
			Intrinsics.checkNotNull(value, "value");

			final PluginGeneratedSerialDescriptor desc = descriptor;
			final CompositeEncoder output = encoder.beginStructure(desc);
			// Writes all three fields unconditionally, matching a descriptor that marks none of
			// them optional.
			SubscriptionStatusDto.writeSelf(value, output, desc);
			output.endStructure(desc);
		}

		@Override
		public final SerialDescriptor getDescriptor()
		{
			return descriptor;
		}

		static
		{
			// The singleton is created first because the descriptor takes it as its generated
			// serializer.
			INSTANCE = new Serializer();
			final PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
					"de.rendavia.mobileservice.subsciptions.dto.SubscriptionStatusDto",
					INSTANCE,
					3
			);
			// The false flag marks each element as required, added in index order 0, 1, 2.
			desc.addElement("identifier", false);
			desc.addElement("isTerminable", false);
			desc.addElement("displayText", false);
			descriptor = desc;
		}
	}
}
