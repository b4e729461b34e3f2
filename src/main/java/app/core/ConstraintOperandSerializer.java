/*
 * Converts a Value to and from its serialized form, which takes two shapes: a primitive string and
 * a numeric reference id. The descriptor has a contextual kind and no child elements. Decoding
 * needs a SerialDecoderContext decoder, whose config is turned into a JsonPrimitiveValue. Encoding
 * writes a Primitive as a string and a Reference2 as a long.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.encoding.Encoder;

public final class ConstraintOperandSerializer implements KSerializer {
    public static final ConstraintOperandSerializer INSTANCE = new ConstraintOperandSerializer();
    public static final SerialDescriptorImpl descriptor;

    static {
        descriptor = SerialDescriptorFactory.build("ConstraintOperandDto", new SerialDescriptor[0], SerialKinds.CONTEXTUAL);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Any other decoder type gives null here and leads to the IllegalArgumentException below.
        SerialDecoderContext serialDecoderContext = (SerialDecoderContext) (!(decoder instanceof SerialDecoderContext) ? null : decoder);
        if (serialDecoderContext != null) {
            JsonPrimitiveValue primitive = ValueDecoders.asPrimitive(serialDecoderContext.getConfig());
            // A reference becomes Reference2 carrying its id; anything else becomes Primitive
            // holding the decoded text.
            if (primitive.isReference()) {
                return new Value.Reference2(primitive.getId());
            }
            return new Value.Primitive(ValueDecoders.primitiveValue(primitive));
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Value value = (Value) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof Value.Primitive) {
            encoder.encodeString(((Value.Primitive) value).value);
        } else if (value instanceof Value.Reference2) {
            encoder.encodeLong(((Value.Reference2) value).id);
        }
    }
}
