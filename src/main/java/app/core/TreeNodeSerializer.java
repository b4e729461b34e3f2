package app.core;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Picks the node class from the "type" member: "category" or "product".
 */
public final class TreeNodeSerializer extends JsonContentPolymorphicSerializer<TreeNodeDto> {
    public static final TreeNodeSerializer INSTANCE = new TreeNodeSerializer();

    private TreeNodeSerializer() {
        super(Reflection.getOrCreateKotlinClass(TreeNodeDto.class));
    }

    @Override
    protected final DeserializationStrategy<TreeNodeDto> selectDeserializer(JsonElement element) {
        JsonObject node = JsonElementKt.getJsonObject(element);
        JsonElement typeElement = node.get("type");
        String type = typeElement == null ? null : JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(typeElement));
        if ("category".equals(type)) {
            return (DeserializationStrategy) TreeNodeDto.CategoryTreeNodeDto.Serializer.INSTANCE;
        }
        if ("product".equals(type)) {
            return (DeserializationStrategy) TreeNodeDto.ProductTreeNodeDto.Serializer.INSTANCE;
        }
        throw new SerializationException("Unknown tree node type: " + type);
    }
}
