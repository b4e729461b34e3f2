/*
 * Serializable value with two optional text fields, type and message, both null when absent. The
 * nested serializer reads elements in any order and records in a bit mask which ones arrived. It
 * passes that mask to a constructor that keeps only the flagged values. write emits a field only
 * when it is non-null or the encoder asks for defaults. equals, hashCode and toString use both
 * fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class OptimizeInfoText {

    /**
     * Entry point for obtaining the serializer; it returns the shared singleton.
     */
    public static final OptimizeInfoTextCompanion Companion = new OptimizeInfoTextCompanion();

    private final String message;

    private final String type;

    /**
     * Creates an instance with both fields null, the same state the serializer builds from an
     * empty input.
     */
    public OptimizeInfoText() {
        this.type = null;
        this.message = null;
    }

    public static final class OptimizeInfoTextCompanion {
        public final KSerializer<OptimizeInfoText> serializer() {
            return OptimizeInfoTextSerializer.INSTANCE;
        }
    }

    public static final class OptimizeInfoTextSerializer implements GeneratedSerializer {
        public static final OptimizeInfoTextSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            OptimizeInfoTextSerializer optimizeInfoTextSerializer = new OptimizeInfoTextSerializer();
            INSTANCE = optimizeInfoTextSerializer;
            // Two elements, both marked optional, so input lacking either one still decodes.
            PluginGeneratedSerialDescriptor j = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.optimize.OptimizeInfoText", optimizeInfoTextSerializer, 2);
            // Element order fixes the indexes: type is 0 and message is 1, matching the decode
            // branches and write.
            j.addElement("type", true);
            j.addElement("message", true);
            descriptor = j;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            input.decodeSequentially();
            boolean z = true;
            // Bit 1 marks that type was read and bit 2 that message was read.
            int seen = 0;
            String type = null;
            String message = null;
            while (z) {
                int n = input.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // An index of -1 means the input has no more elements, which ends the loop.
                if (n != -1) {
                    if (n != 0) {
                        if (n != 1) {
                            // Indexes other than 0 and 1 are rejected rather than skipped.
                            throw new UnknownFieldException(n);
                        }
                        // The value from any earlier occurrence is handed in as the previous
                        // value.
                        message = input.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, message);
                        seen |= 2;
                    } else {
                        type = input.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, type);
                        seen |= 1;
                    }
                } else {
                    z = false;
                }
            }
            input.endStructure(pluginGeneratedSerialDescriptor);
            // Example: input with only message gives seen 2, so type stays null and message is
            // kept.
            return new OptimizeInfoText(seen, type, message);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this array is empty.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both children are nullable strings, listed in element order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            OptimizeInfoText value = (OptimizeInfoText) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            OptimizeInfoText.write(value, output, desc);
            output.endStructure(desc);
        }
    }

    /**
     * Used by deserialize. A value is kept only when its bit is set in seen; otherwise the field
     * is null. For example, seen 1 keeps type and drops message.
     */
    public OptimizeInfoText(int seen, String type, String message) {
        if ((seen & 1) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((seen & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    public static final void write(OptimizeInfoText self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // A null field is skipped unless the encoder wants default values written, so by default
        // the output holds only the fields that are set.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.type != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.type);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.message != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.message);
        }
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Two instances are equal when both fields match, with null matching null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptimizeInfoText)) {
            return false;
        }
        OptimizeInfoText optimizeInfoText = (OptimizeInfoText) obj;
        if (!Intrinsics.areEqual(this.type, optimizeInfoText.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, optimizeInfoText.message)) {
            return false;
        }
        return true;
    }

    /**
     * The result is 31 times type's hash plus message's hash, with null counting as 0; when both
     * are null the result is 0.
     */
    public final int hashCode() {
        String str = this.type;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "OptimizeInfoText(type=" + this.type + ", message=" + this.message + ")";
    }
}
