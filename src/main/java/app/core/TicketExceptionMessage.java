/*
 * Serializable error payload with a required message and an optional list of actions, plus its
 * kotlinx serializer. Decoding reads elements in any order into locals, records each one seen as a
 * bit in a mask and passes that mask to the constructor, which insists on message and falls back
 * to an empty list when actions was absent. Encoding goes through writeSelf, which always writes
 * message and leaves out actions equal to the empty default unless the format asks for defaults.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class TicketExceptionMessage {

    public static final TicketExceptionMessageCompanion Companion = new TicketExceptionMessageCompanion();
    /**
     * Slot 0 is null because message is read and written with the string element calls directly;
     * slot 1 handles the actions list.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, new ArrayListSerializer(TickeosExceptionAction.SerializerImpl.INSTANCE)};
    private final List<TickeosExceptionAction> actions;
    private final String message;

    public static final class TicketExceptionMessageCompanion {
        public final KSerializer<TicketExceptionMessage> serializer() {
            return TicketExceptionMessageSerializer.INSTANCE;
        }
    }

    /**
     * In seen1 the value 1 means message was read and 2 means actions was: seen1 2 throws for the
     * missing message, while seen1 1 gives an empty actions list.
     */
    public TicketExceptionMessage(int seen1, String message, List actions) {
        if (1 != (seen1 & 1)) {
            TicketExceptionMessageSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, TicketExceptionMessageSerializer.descriptor);
            throw null;
        }
        this.message = message;
        if ((seen1 & 2) == 0) {
            this.actions = EmptyList.INSTANCE;
        } else {
            this.actions = actions;
        }
    }

    public static final void writeSelf(TicketExceptionMessage self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.message);
        // With default encoding off, a message without actions encodes only message; a non-empty
        // list is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.actions, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 1, childSerializers[1], self.actions);
        }
    }

    public final List<TickeosExceptionAction> getActions() {
        return actions;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketExceptionMessage)) {
            return false;
        }
        TicketExceptionMessage other = (TicketExceptionMessage) obj;
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(actions, other.actions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the message hash plus the actions hash, consistent with equals over the same
        // two fields.
        return actions.hashCode() + (message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TICKeosExceptionMessage(message=" + message + ", actions=" + actions + ")";
    }

    public static final class TicketExceptionMessageSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final TicketExceptionMessageSerializer INSTANCE = new TicketExceptionMessageSerializer();

        static {
            // Two elements; message is marked required and actions optional through the true flag,
            // matching the constructor's checks.
            descriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.error.TICKeosExceptionMessage", TicketExceptionMessageSerializer.INSTANCE, 2);
            descriptor.addElement("message", false);
            descriptor.addElement("actions", true);
        }

        @Override
        public final Object deserialize(Decoder input) {
            Intrinsics.checkNotNullParameter(input, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = input.beginStructure(desc);
            KSerializer<Object>[] childSerializers = TicketExceptionMessage.childSerializers;

            composite.decodeSequentially();
            String message = null;
            boolean running = true;
            List actions = null;
            int seen = 0;
            while (running) {
                // A returned index of -1 ends the loop; 0 and 1 are the declared elements and
                // anything else is rejected.
                int decodeElementIndex = composite.decodeElementIndex(desc);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // The earlier actions value is passed back in, so a repeated key is
                        // decoded together with what was read before.
                        actions = (List) composite.decodeSerializableElement(desc, 1, childSerializers[1], actions);
                        seen |= 2;
                    } else {
                        message = composite.decodeStringElement(desc, 0);
                        seen |= 1;
                    }
                } else {
                    running = false;
                }
            }
            composite.endStructure(desc);
            // Input with only message gives seen 1 and empty actions; input with only actions
            // gives seen 2 and the constructor throws.
            return new TicketExceptionMessage(seen, message, actions);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = TicketExceptionMessage.childSerializers;
            // Message is described with the plain string serializer here even though slot 0 of the
            // shared array is null.
            return new KSerializer[]{StringSerializer.INSTANCE, childSerializers[1]};
        }

        @Override
        public final void serialize(Encoder output, Object obj) {
            TicketExceptionMessage self = (TicketExceptionMessage) obj;
            Intrinsics.checkNotNullParameter(output, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder c = output.beginStructure(desc);
            TicketExceptionMessage.writeSelf(self, c, desc);
            c.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
