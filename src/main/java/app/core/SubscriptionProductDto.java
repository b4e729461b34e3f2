/*
 * A kotlinx.serialization DTO with three required fields: imageUrl, name and price. Serializer
 * reads elements by index and records each field it sees as a bit in a mask. The constructor
 * rejects any mask that lacks a required field. Writing goes through the static write method in
 * element order 0, 1, 2. Companion exposes the serializer.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class SubscriptionProductDto {
    public static final Companion Companion = new Companion();
    private final String imageUrl;
    private final String name;
    private final SubscriptionPriceDto price;

    public SubscriptionProductDto(int seen, String imageUrl, String name, SubscriptionPriceDto price) {
        // All three fields are required.
        if (7 != (seen & 7)) {
            // This call throws a MissingFieldException, so throw null is never reached. It is
            // there only so the compiler accepts that the final fields are not assigned on this
            // path. For example, a seen of 3 means price is missing: 3 & 7 is 3, not 7.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.descriptor);
            throw null;
        }
        this.imageUrl = imageUrl;
        this.name = name;
        this.price = price;
    }

    public static final void write(SubscriptionProductDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDescriptor) {
        // The element indices must match the order in the descriptor and in childSerializers.
        output.encodeStringElement(serialDescriptor, 0, self.imageUrl);
        output.encodeStringElement(serialDescriptor, 1, self.name);
        output.encodeSerializableElement(serialDescriptor, 2, SubscriptionPriceDto.SubscriptionPriceDtoSerializer.INSTANCE, self.price);
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor has three elements, each added with false, which marks it as not
            // optional.
            PluginGeneratedSerialDescriptor desc2 = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.subsciptions.dto.SubscriptionProductDto", INSTANCE, 3);
            desc2.addElement("imageUrl", false);
            desc2.addElement("name", false);
            desc2.addElement("price", false);
            descriptor = desc2;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, SubscriptionPriceDto.SubscriptionPriceDtoSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result of decodeSequentially is ignored, so elements are always read through the
            // index loop below.
            compositeDecoder.decodeSequentially();
            boolean reading = true;
            String imageUrl = null;
            SubscriptionPriceDto price = null;
            String name = null;
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // An index of -1 is CompositeDecoder.DECODE_DONE, which ends the structure.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    imageUrl = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    // The price decoded so far is passed as the previous value, so a repeated
                    // price element is decoded with it as the old value.
                    price = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, SubscriptionPriceDto.SubscriptionPriceDtoSerializer.INSTANCE, price);
                    seen |= 4;
                } else {
                    // Any index other than 0, 1 or 2 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Missing fields are detected inside the constructor, through the seen mask.
            return new SubscriptionProductDto(seen, imageUrl, name, price);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            SubscriptionProductDto subscriptionProductDto = (SubscriptionProductDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(subscriptionProductDto, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            SubscriptionProductDto.write(subscriptionProductDto, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // This type has no type parameters, so no parameter serializers are needed.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<SubscriptionProductDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when all three fields are equal; an object of any other type is
        // never equal.
        if (this != obj) {
            if (obj instanceof SubscriptionProductDto) {
                SubscriptionProductDto subscriptionProductDto = (SubscriptionProductDto) obj;
                if (Intrinsics.areEqual(this.imageUrl, subscriptionProductDto.imageUrl) && Intrinsics.areEqual(this.name, subscriptionProductDto.name) && Intrinsics.areEqual(this.price, subscriptionProductDto.price)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.price.hashCode() + HashCodes.combine(this.name, this.imageUrl.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The text starts with SubscriptionProductDto(imageUrl= and ends with a closing
        // parenthesis after the price.
        StringBuilder sb = StringBuilderFactory.create("SubscriptionProductDto(imageUrl=", this.imageUrl, ", name=", this.name, ", price=");
        sb.append(this.price);
        sb.append(")");
        return sb.toString();
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final SubscriptionPriceDto getPrice() {
        return this.price;
    }
}
