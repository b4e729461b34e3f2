/*
 * Immutable pair of first and last name with its own kotlinx.serialization serializer. Encoding
 * writes firstName as element 0 and lastName as element 1 between beginStructure and endStructure.
 * Decoding reads elements in any order, records each index it sees in a bit mask and hands the
 * mask to the constructor, which rejects the object unless both were present. The Companion
 * exposes the singleton serializer, and equality, hash code and toString cover both names.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class SubscriptionPersonalizationDto {
    public static final Companion Companion = new Companion();
    private final String firstName;
    private final String lastName;

    /**
     * The int is the seen-fields mask from deserialize: bit 1 for firstName and bit 2 for
     * lastName.
     */
    public SubscriptionPersonalizationDto(int i, String str, String str2) {
        // both fields must have been decoded
        if ((i & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, SubscriptionPersonalizationDtoSerializer.descriptor);
            throw null;
        }
        this.firstName = str;
        this.lastName = str2;
    }

    /**
     * The element indices 0 and 1 must match the addElement order in the descriptor's static block
     * and the indices accepted by deserialize.
     */
    public static final void write(SubscriptionPersonalizationDto subscriptionPersonalizationDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, subscriptionPersonalizationDto.firstName);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, subscriptionPersonalizationDto.lastName);
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPersonalizationDto)) {
            return false;
        }
        SubscriptionPersonalizationDto subscriptionPersonalizationDto = (SubscriptionPersonalizationDto) obj;
        if (!Intrinsics.areEqual(this.firstName, subscriptionPersonalizationDto.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, subscriptionPersonalizationDto.lastName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * firstName hash + lastName hash, consistent with equals comparing both
        // names; first hash 1 and last hash 2 give 33.
        int hashCode = this.lastName.hashCode() + (31 * this.firstName.hashCode());
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("SubscriptionPersonalizationDto(firstName=");
        sb2.append(this.firstName);
        sb2.append(", lastName=");
        sb2.append(this.lastName);
        char c = ')';
        sb2.append(c);
        return sb2.toString();
    }

    /**
     * Entry point for obtaining the serializer, always returning the one shared instance.
     */
    public static final class Companion {
        public final KSerializer<SubscriptionPersonalizationDto> serializer() {
            return SubscriptionPersonalizationDtoSerializer.INSTANCE;
        }
    }

    /**
     * Serializer singleton whose descriptor, built once in the static block, lists firstName and
     * lastName as required string elements.
     */
    public static final class SubscriptionPersonalizationDtoSerializer implements GeneratedSerializer {
        public static final SubscriptionPersonalizationDtoSerializer INSTANCE = new SubscriptionPersonalizationDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor seoDesc = descriptor;
            CompositeDecoder decoder2 = decoder.beginStructure(seoDesc);
            decoder2.decodeSequentially();
            boolean z2 = true;
            boolean z3 = false;
            Object obj = null;
            Object obj2 = null;
            int i = 0;
            // read elements until the decoder reports the end (-1)
            while (z2) {
                int decodeElementIndex = decoder2.decodeElementIndex(seoDesc);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            // Any index other than 0, 1 or -1 aborts decoding with
                            // UnknownFieldException before the structure is ended.
                            throw new UnknownFieldException(decodeElementIndex);
                        } else {
                            obj = decoder2.decodeStringElement(seoDesc, 1);
                            i |= 2;
                        }
                    } else {
                        obj2 = decoder2.decodeStringElement(seoDesc, 0);
                        i |= 1;
                    }
                } else {
                    // z3 is always false, so this stops the loop once the end marker arrives.
                    z2 = z3;
                }
            }
            // Missing fields are not detected here but afterwards, by the constructor's mask
            // check.
            decoder2.endStructure(seoDesc);
            return new SubscriptionPersonalizationDto(i, (String) obj2, (String) obj);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Two string serializers, in the same order as the descriptor's elements.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SubscriptionPersonalizationDto subscriptionPersonalizationDto = (SubscriptionPersonalizationDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(subscriptionPersonalizationDto, "value");
            PluginGeneratedSerialDescriptor seoDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(seoDesc);
            SubscriptionPersonalizationDto.write(subscriptionPersonalizationDto, output, seoDesc);
            output.endStructure(seoDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is declared above this block, so it is already set when passed to the
            // descriptor. The count of 2 must match the two addElement calls, and false marks each
            // element as not optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.subsciptions.dto.SubscriptionPersonalizationDto", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("firstName", false);
            pluginGeneratedSerialDescriptor.addElement("lastName", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}
