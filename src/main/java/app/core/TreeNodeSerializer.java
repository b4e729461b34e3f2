package app.core;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * Picks the node class by its content: a node with a "product_identifier" is a product leaf, any other node a
 * category (its "type" member is the category's own field).
 */
public final class TreeNodeSerializer extends JsonContentPolymorphicSerializer<TreeNodeDto> {
    public static final TreeNodeSerializer INSTANCE = new TreeNodeSerializer();

    private TreeNodeSerializer() {
        super(Reflection.getOrCreateKotlinClass(TreeNodeDto.class));
    }

    @Override
    protected final DeserializationStrategy<TreeNodeDto> selectDeserializer(JsonElement element) {
        JsonObject node = JsonElementKt.getJsonObject(element);
        if (node.containsKey("product_identifier")) {
            return (DeserializationStrategy) TreeNodeDto.ProductTreeNodeDto.Serializer.INSTANCE;
        }
        return (DeserializationStrategy) TreeNodeDto.CategoryTreeNodeDto.Serializer.INSTANCE;
    }
}
