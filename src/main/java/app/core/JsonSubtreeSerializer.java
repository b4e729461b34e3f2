/*
 * Serializes a JsonSubtreeValue, which holds raw JSON text, as an embedded JSON element instead of
 * a quoted string. Decoding reads whatever element sits at that position and keeps its text form.
 * Encoding parses that text back into an element and writes it in place. Both directions cast to
 * the JSON-specific decoder and encoder, so this serializer works only with the JSON format. The
 * descriptor reuses JsonElement's structure under its own serial name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.WrappedSerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonEncoder;

public final class JsonSubtreeSerializer implements KSerializer {
    public final WrappedSerialDescriptor descriptor;

    public JsonSubtreeSerializer()
    {
        // Makes the same checks a wrapping descriptor builder makes: the new name must not be
        // blank, the wrapped kind must not be primitive, and the two names must differ. Each
        // failure throws IllegalArgumentException before the descriptor is built.
        SerialDescriptor original = JsonElement.Companion.serializer().getDescriptor();
        Intrinsics.checkNotNullParameter(original, "original");
        if (StringsKt.isBlank("de.rendavia.xixo.sdk.internal.common.JsonSubtree")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        if (original.getKind() instanceof PrimitiveKind) {
            throw new IllegalArgumentException("For primitive descriptors please use 'PrimitiveSerialDescriptor' instead");
        }
        if (Intrinsics.areEqual("de.rendavia.xixo.sdk.internal.common.JsonSubtree", original.getSerialName())) {
            String message = "The name of the wrapped descriptor (de.rendavia.xixo.sdk.internal.common.JsonSubtree) cannot be the same as the name of the original descriptor ("
                    + original.getSerialName() + ")";
            throw new IllegalArgumentException(message);
        }
        descriptor = new WrappedSerialDescriptor("de.rendavia.xixo.sdk.internal.common.JsonSubtree", original);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonDecoder jsonDecoder = (JsonDecoder) decoder;
        // The element is kept as its JSON text, so objects, arrays and primitives are all accepted
        // here.
        return new JsonSubtreeValue(jsonDecoder.decodeJsonElement().toString());
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Text that is not well-formed JSON makes parseToJsonElement throw during encoding.
        JsonSubtreeValue subtree = (JsonSubtreeValue) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(subtree, "value");
        ((JsonEncoder) encoder).encodeJsonElement(Json.Default.parseToJsonElement(subtree.getValue()));
    }
}
