package app.core;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Passes a subtree through as raw JSON. Decoding keeps the element's JSON text and encoding parses
 * it back. Only the JSON decoder and encoder are supported, and others fail the cast.
 */
public final class JsonSubtreeSerializer implements KSerializer {
    public final WrappedDescriptor descriptor;

    /**
     * Wraps the payload descriptor under its own serial name. The name must not be blank or equal
     * the original's, and the original must not be primitive.
     */
    public JsonSubtreeSerializer()
    {
        TypeDescriptor original = SubtreePayload.Companion.serializer().getDescriptor();
        Checks.paramNotNull(original, "original");
        if (Texts.isBlank("de.rendavia.xixo.sdk.internal.common.JsonSubtree")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        if (original.getKind() instanceof PrimitiveKindBase) {
            throw new IllegalArgumentException("For primitive descriptors please use 'PrimitiveSerialDescriptor' instead");
        }
        if (Checks.equal("de.rendavia.xixo.sdk.internal.common.JsonSubtree", original.getSerialName())) {
            String message = "The name of the wrapped descriptor (de.rendavia.xixo.sdk.internal.common.JsonSubtree) cannot be the same as the name of the original descriptor ("
                    + original.getSerialName() + ")";
            throw new IllegalArgumentException(message);
        }
        descriptor = new WrappedDescriptor(original);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.paramNotNull(decoder, "decoder");
        JsonValueDecoder jsonDecoder = (JsonValueDecoder) decoder;
        return new JsonSubtreeValue(jsonDecoder.decodeJsonElement().toString());
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonSubtreeValue subtree = (JsonSubtreeValue) value;
        Checks.paramNotNull(encoder, "encoder");
        Checks.paramNotNull(subtree, "value");
        ((JsonValueEncoder) encoder).encodeJsonElement(JsonElements.of(subtree.getValue()));
    }
}
