package app.core;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/**
 * Picks the form of a ticket action from its JSON: only the external action carries "params"
 * (the external product's identifier); every other action is the internal one.
 */
public final class TicketActionDtoSerializer extends JsonContentPolymorphicSerializer<TicketActionDto> {
    public static final TicketActionDtoSerializer INSTANCE = new TicketActionDtoSerializer();

    private TicketActionDtoSerializer() {
        super(Reflection.getOrCreateKotlinClass(TicketActionDto.class));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected DeserializationStrategy<TicketActionDto> selectDeserializer(JsonElement element) {
        if (JsonElementKt.getJsonObject(element).containsKey("params")) {
            return (DeserializationStrategy<TicketActionDto>) (DeserializationStrategy<?>) TicketActionDto.ExternalTicketAction.ExternalTicketActionSerializer.INSTANCE;
        }
        return (DeserializationStrategy<TicketActionDto>) (DeserializationStrategy<?>) TicketActionDto.InternalTicketAction.InternalTicketActionSerializer.INSTANCE;
    }
}
