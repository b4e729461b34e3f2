/*
 * A serializable request body carrying one required emailAddress, with a kotlinx.serialization
 * serializer nested inside. serialize opens a structure and delegates writing the field to
 * writeSelf. deserialize loops over element indices, keeping the address and a bitmask of the
 * fields seen, then calls the two-argument constructor, which throws when the field never
 * appeared. Companion.serializer returns the single serializer instance, so every caller shares
 * one descriptor.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class PasswordResetRequest {
    public static final Companion Companion = new Companion();
    private final String emailAddress;

    public static final class PasswordResetRequestSerializer implements GeneratedSerializer {
        public static final PasswordResetRequestSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PasswordResetRequestSerializer passwordResetRequestSerializer = new PasswordResetRequestSerializer();
            INSTANCE = passwordResetRequestSerializer;
            // The element count 1 must match the addElement calls below. Passing false to
            // addElement marks emailAddress as required rather than optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.auth.PasswordResetRequest", passwordResetRequestSerializer, 1);
            serialDescriptor.addElement("emailAddress", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One string serializer for the single element, listed in element-index order.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            int running = 1;
            String emailAddress = null;
            int seenFields = 0;
            // The loop ends when decodeElementIndex returns -1, the end-of-structure marker. Index
            // 0 is the only known element, and any other index throws UnknownFieldException.
            while (running != 0) {
                int elementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (elementIndex == -1) {
                    running = 0;
                } else if (elementIndex != 0) {
                    throw new UnknownFieldException(elementIndex);
                } else {
                    emailAddress = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    // Bit 0 records that emailAddress was read. A repeated key overwrites the
                    // earlier value and leaves the mask at 1. For an empty object the loop ends
                    // with a mask of 0, and the constructor reports the missing field.
                    seenFields |= 1;
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            return new PasswordResetRequest(seenFields, emailAddress);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Both null checks run before any output is produced; only the email string at index 0 is
         * written between beginStructure and endStructure.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            PasswordResetRequest value = (PasswordResetRequest) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            PasswordResetRequest.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<PasswordResetRequest> serializer() {
            return PasswordResetRequestSerializer.INSTANCE;
        }
    }

    public PasswordResetRequest(String str) {
        Intrinsics.checkNotNullParameter(str, "emailAddress");
        this.emailAddress = str;
    }

    /**
     * Writes the single field at descriptor index 0. It must be called between beginStructure and
     * endStructure on the same encoder.
     */
    public static final void writeSelf(PasswordResetRequest passwordResetRequest, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, passwordResetRequest.emailAddress);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordResetRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.emailAddress, ((PasswordResetRequest) obj).emailAddress);
    }

    @Override
    public final int hashCode() {
        // Uses the address's own hash, consistent with equals, which compares only that field.
        return this.emailAddress.hashCode();
    }

    @Override
    public final String toString() {
        return FloatUtils2.joinThree("PasswordResetRequest(emailAddress=", this.emailAddress, ")");
    }

    /**
     * Constructor used by deserialize, where seenFields is the bitmask built during decoding. A
     * mask of 1 assigns the address; a mask of 0 raises the missing-field exception.
     */
    public PasswordResetRequest(int seenFields, String emailAddress) {
        if (1 == (seenFields & 1)) {
            this.emailAddress = emailAddress;
            return;
        }
        PasswordResetRequestSerializer.INSTANCE.getClass();
        PluginExceptionsKt.throwMissingFieldException(seenFields, 1, PasswordResetRequestSerializer.descriptor);
        // throwMissingFieldException throws on the line above, so this statement is not reached.
        throw null;
    }
}
