/*
 * Wraps another KSerializer so JSON input may carry its payload under a "content" member, while
 * the descriptor comes straight from the wrapped serializer. deserialize requires the incoming
 * element to be a JSON object, swaps in its non-null "content" value when present, and delegates
 * to the inner serializer through the decoder's Json. serialize encodes the value to a JsonElement
 * with the inner serializer and writes that element unchanged, without adding a "content" wrapper.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;

public abstract class ContentUnwrappingSerializer<T> implements KSerializer<T> {
    public final KSerializer<T> serializer;

    public ContentUnwrappingSerializer(KSerializer<T> tSerializer) {
        Intrinsics.checkNotNullParameter(tSerializer, "tSerializer");
        serializer = tSerializer;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public final T deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDecoderContext decoderContext = AsLiveDataKt.asDecoderContext(decoder);
        JsonElement node = decoderContext.getConfig();
        final Json json = decoderContext.getModule();
        Intrinsics.checkNotNullParameter(node, "element");

        // Any non-object element, such as an array or a primitive, becomes null so the single
        // check below rejects it with TariffArgumentException.
        if (!(node instanceof JsonObject)) {
            node = null;
        }
        if (node == null) {
            throw new TariffArgumentException("element is not a json object");
        }

        // A non-null "content" member replaces the element that gets decoded
        JsonElement file = (JsonElement) ((JsonObject) node).get("content");

        // Example: {"content":{"a":1}} decodes {"a":1}, while {"content":null} or an object with
        // no "content" member decodes the whole object itself.
        if (file != null) {
            if (!(file instanceof JsonNullValue)) {
            } else {
                file = null;
            }

            if (file != null) {
                node = file;
            }
        }

        return (T) json.decodeFromJsonElement(serializer, node);
    }

    @Override
    public final void serialize(Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        final JsonEncoder jsonOutput = AsLiveDataKt.asEncoderContext(encoder);
        final Json json = jsonOutput.getJson();
        Intrinsics.checkNotNullParameter(json, "<this>");
        final KSerializer<T> serializer = this.serializer;
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        final ObjectRef result = new ObjectRef<>();

        // The builder hands the finished element to ValueCapture, which stores it in result, so
        // result is read only after encodeSerializableValue returns.
        new JsonElementMapBuilder(json, new ValueCapture(result)).encodeSerializableValue(serializer, value);

        final Object element = result.element;
        // If no element was captured, the method throws rather than writing nothing.
        if (element == null) {
            Intrinsics.l("result");
            throw null;
        }
        jsonOutput.encodeJsonElement((JsonElement) element);
    }
}
