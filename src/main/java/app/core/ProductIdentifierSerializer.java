/*
 * kotlinx.serialization serializer for ProductIdentifierDto with three string elements from
 * DescriptorBuilder: type, id and service. Decoding works only with a JSON decoder and reads the
 * values by key from one JSON object, so the key order in the input does not matter. Encoding
 * writes them by element index 0, 1 and 2, following the descriptor's order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class ProductIdentifierSerializer implements KSerializer<Object> {
    public static final ProductIdentifierSerializer INSTANCE = new ProductIdentifierSerializer();
    /**
     * The class descriptor is built once, with no type parameters, from the element list in
     * DescriptorBuilder.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("de.rendavia.mobileservice.payment.dto.ProductIdentifierDto", new SerialDescriptor[0], DescriptorBuilder.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoder must be a JsonDecoder; any other decoder throws ClassCastException
        // here.
        JsonObject jsonObject = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
        JsonElement typeNode = jsonObject.get("type");
        String service = null;
        // A missing key leaves its value null; a key whose value is an object or array makes
        // getJsonPrimitive throw.
        String type = typeNode != null ? JsonElementKt.getJsonPrimitive(typeNode).getContent() : null;
        JsonElement idNode = jsonObject.get("id");
        String id = idNode != null ? JsonElementKt.getJsonPrimitive(idNode).getContent() : null;
        JsonElement serviceNode = jsonObject.get("service");
        if (serviceNode != null) {
            service = JsonElementKt.getJsonPrimitive(serviceNode).getContent();
        }
        // All three values are required. For {"type":"a","id":"b"}, service stays null and the
        // service check throws.
        Intrinsics.checkNotNull(type);
        Intrinsics.checkNotNull(service);
        Intrinsics.checkNotNull(id);
        // The constructor takes type, service, id, unlike the descriptor's order of type, id,
        // service.
        return new ProductIdentifierDto(type, service, id);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast comes before the null checks, so a value of another class fails with
        // ClassCastException.
        ProductIdentifierDto productIdentifierDto = (ProductIdentifierDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(productIdentifierDto, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Indices 0, 1 and 2 must match the element order declared in DescriptorBuilder.
        composite.encodeStringElement(desc, 0, productIdentifierDto.getType());
        composite.encodeStringElement(desc, 1, productIdentifierDto.getId());
        composite.encodeStringElement(desc, 2, productIdentifierDto.getService());
        composite.endStructure(desc);
    }
}
