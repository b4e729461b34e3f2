/*
 * Models a resource request made of a required url and an optional htaccess string, with a
 * kotlinx.serialization serializer for it. Decoding accepts the elements in any order and records
 * each one it sees as a bit in a mask. The mask goes to the mask-taking constructor, which rejects
 * input without url and leaves htaccess null when it is absent. Encoding always writes url and
 * writes htaccess only when it is non-null or the format asks for defaults.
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
public final class ResourceRequestDto
{
	public static final Companion Companion = new Companion();
	private final String htaccess;
	private final String url;

	public ResourceRequestDto(int i, String url, String htaccess)
	{
		// Bit 1 of the mask marks url as present. For example, mask 2 (only htaccess seen) fails
		// here and throws a missing-field exception.
		if (1 != (i & 1)) {
			ResourceRequestDtoSerializer.INSTANCE.getClass();
			PluginExceptionsKt.throwMissingFieldException(i, 1, ResourceRequestDtoSerializer.descriptor);
			// throwMissingFieldException always throws, so this line only marks the branch as
			// ending.
			throw null;
		}
		this.url = url;
		// Bit 2 marks htaccess. When it is clear the field defaults to null, matching its optional
		// descriptor element.
		if ((i & 2) == 0) {
			this.htaccess = null;
		} else {
			this.htaccess = htaccess;
		}
	}
	/**
	 * Builds a request directly from code and performs no presence checks.
	 */
	public ResourceRequestDto(String url, String htaccess)
	{
		this.url = url;
		this.htaccess = htaccess;
	}

	public static final void write$Self(
			ResourceRequestDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc)
	{
		output.encodeStringElement(serialDesc, 0, self.url);
		// A null htaccess is left out of the output unless the encoder wants default values.
		// Decoding then restores null because bit 2 stays clear.
		if (output.shouldEncodeElementDefault(serialDesc, 1) || self.htaccess != null) {
			output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.htaccess);
		}
	}

	public final String getHtaccess()
	{
		return this.htaccess;
	}

	public final String getUrl()
	{
		return this.url;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof ResourceRequestDto)) {
			return false;
		}
		ResourceRequestDto other = (ResourceRequestDto) o;
		if (!Intrinsics.areEqual(this.url, other.url)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.htaccess, other.htaccess)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// Combines url's hash with htaccess's and treats a null htaccess as 0. url is dereferenced
		// here, so it must be non-null.
		int i = this.url.hashCode() * 31;
		String str = this.htaccess;
		return i + (str == null ? 0 : str.hashCode());
	}

	@Override
	public final String toString()
	{
		String str = this.url;
		return "ResourceRequestDto(url=" + str + ", htaccess=" + this.htaccess + ")";
	}


	public static final class Companion
	{
		public final KSerializer<ResourceRequestDto> serializer()
		{
			return ResourceRequestDto.ResourceRequestDtoSerializer.INSTANCE;
		}
	}

	public static final class ResourceRequestDtoSerializer implements GeneratedSerializer
	{
		public static final ResourceRequestDtoSerializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			ResourceRequestDtoSerializer serializer = new ResourceRequestDtoSerializer();
			INSTANCE = serializer;
			PluginGeneratedSerialDescriptor serialDescriptor =
					new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.resource.dto.ResourceRequestDto",
							serializer, 2);
			// The second argument of addElement marks an element as optional: url is required and
			// htaccess may be absent.
			serialDescriptor.addElement("url", false);
			serialDescriptor.addElement("htaccess", true);
			descriptor = serialDescriptor;
		}

		@Override
		public final SerialDescriptor getDescriptor()
		{
			return descriptor;
		}

		public ResourceRequestDtoSerializer()
		{

		}

		@Override
		public final Object deserialize(Decoder decoder)
		{
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
			compositeDecoder.decodeSequentially();
			String url = null;
			String htaccess = null;
			int decoding = 1;
			int i = 0;
			while (decoding != 0) {
				// Each loop pass takes the next element index that the format reports; -1 means
				// the structure has ended and stops the loop.
				int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
				if (decodeElementIndex != -1) {
					if (decodeElementIndex != 0) {
						if (decodeElementIndex != 1) {
							// Any index other than 0 or 1 aborts decoding with
							// UnknownFieldException.
							throw new UnknownFieldException(decodeElementIndex);
						}
						// Passing the previous value lets a repeated element replace the earlier
						// one. An explicit null still sets the presence bit.
						htaccess =
								compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1,
										StringSerializer.INSTANCE, htaccess);
						i |= 2;
					} else {
						url = compositeDecoder.decodeStringElement(serialDescriptor, 0);
						i |= 1;
					}
				} else {
					decoding = 0;
				}
			}
			compositeDecoder.endStructure(serialDescriptor);
			// Example: input with only url gives mask 1, so the constructor accepts it and sets
			// htaccess to null.
			return new ResourceRequestDto(i, url, htaccess);
		}

		@Override
		public final KSerializer<?>[] typeParametersSerializers()
		{
			return EmptyArrays.emptyItems;
		}

		@Override
		public final KSerializer<?>[] childSerializers()
		{
			KSerializer<?>[] serializers = new KSerializer[2];
			// Element 0 uses the plain string serializer and element 1 its nullable wrapper, in
			// the descriptor's index order.
			serializers[1] = BuiltinSerializersKt.getNullable(serializers[0] = StringSerializer.INSTANCE);
			return serializers;
		}

		@Override
		public final void serialize(Encoder encoder, Object o)
		{
			ResourceRequestDto value = (ResourceRequestDto) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
			// beginStructure and endStructure bracket write$Self, which emits the elements between
			// them.
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			ResourceRequestDto.write$Self(value, output, serialDescriptor);
			output.endStructure(serialDescriptor);
		}
	}
}
