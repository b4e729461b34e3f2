package app.core;

import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Reads the raw JSON object by key and writes fields by descriptor index.
 */
public final class ProductIdentifierSerializer implements KSerializer {
    public static final ProductIdentifierSerializer INSTANCE = new ProductIdentifierSerializer();
    public static final SerialDescriptorImpl descriptor = SerialDescriptorFactory.buildClassSerialDescriptor("de.rendavia.mobileservice.payment.dto.ProductIdentifierDto", new SerialDescriptor[0], DescriptorBuilder.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoder must be a SerialDecoderContext; any other decoder throws ClassCastException
        // here.
        JsonObject jsonObject = JsonElements.asJsonObject(((SerialDecoderContext) decoder).getConfig());
        JsonNode typeNode = (JsonNode) jsonObject.get("type");
        // A missing key leaves its value null, which makes the checks below fail.
        String service = null;
        String type = typeNode != null ? JsonElements.asJsonPrimitive(typeNode).getContent() : null;
        JsonNode idNode = (JsonNode) jsonObject.get("id");
        String id = idNode != null ? JsonElements.asJsonPrimitive(idNode).getContent() : null;
        JsonNode serviceNode = (JsonNode) jsonObject.get("service");
        if (serviceNode != null) {
            service = JsonElements.asJsonPrimitive(serviceNode).getContent();
        }
        // All three keys are required. They are checked in the order type, service, id, so the
        // first missing one throws.
        Intrinsics.checkNotNull(type);
        Intrinsics.checkNotNull(service);
        Intrinsics.checkNotNull(id);
        return new ProductIdentifierDto(type, service, id);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProductIdentifierDto productIdentifierDto = (ProductIdentifierDto) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(productIdentifierDto, "value");
        SerialDescriptorImpl desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Indices 0, 1 and 2 must match the descriptor order type, id, service. The constructor
        // takes type, service, id, so do not reorder by it.
        composite.encodeStringElement(0, productIdentifierDto.getType(), desc);
        composite.encodeStringElement(1, productIdentifierDto.getId(), desc);
        composite.encodeStringElement(2, productIdentifierDto.getService(), desc);
        composite.endStructure(desc);
    }
}
