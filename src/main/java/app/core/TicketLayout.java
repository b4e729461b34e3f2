/*
 * Sealed base for the two header DTOs, serialized with kotlinx.serialization; its one shared
 * property is the warn time. The companion returns a SealedClassSerializer that picks HeaderOneDto
 * or HeaderTwoDto by serial type and delegates to their serializers, while writeSelf encodes the
 * inherited warn time for a subclass serializer.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Base of the ticket header layouts (HeaderOneDto, HeaderTwoDto). Element 0 of each layout is
 * warn_time, the seconds after the purchase in which the ticket shows as warned; 120 when absent.
 */
public abstract class TicketLayout {
    public static final Companion Companion = new Companion();
    private final int warnTime;

    public TicketLayout() {
        this.warnTime = 120;
    }

    /**
     * Used by deserialization: bit 0 of seen tells whether warn_time was read.
     */
    public TicketLayout(int seen, int warnTime) {
        // Example: seen = 2 leaves bit 0 clear, so warnTime becomes 120 whatever value was passed;
        // seen = 1 or 3 keeps the passed value.
        this.warnTime = (seen & 1) == 0 ? 120 : warnTime;
    }

    public final int getWarnTime() {
        return this.warnTime;
    }

    public static final void writeSelf(TicketLayout self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Skipped when the value equals the default 120 and the format does not ask for defaults;
        // a decoder that then misses element 0 falls back to 120 through the bit test in the
        // constructor.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.warnTime != 120) {
            output.encodeIntElement(serialDesc, 0, self.warnTime);
        }
    }

    public static final class Companion {
        public final KSerializer<TicketLayout> serializer() {
            // Unchecked cast from the wildcard holder field; the holder class is initialized on
            // first access, so the serializer is built once, on the first call.
            return (KSerializer<TicketLayout>) SerializerHolder.serializer;
        }
    }

    private static final class SerializerHolder {
        /**
         * Serial name, base class, subclasses and their serializers; the two arrays must keep the
         * same length and order, since the nth class is paired with the nth serializer.
         */
        static final KSerializer<?> serializer = new SealedClassSerializer<>(
                "de.rendavia.mobility.ticket.common.HeaderDto",
                Reflection.getOrCreateKotlinClass(TicketLayout.class),
                new KClass[]{
                        Reflection.getOrCreateKotlinClass(HeaderOneDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderTwoDto.class)},
                new KSerializer[]{
                        HeaderOneDto.HeaderOneDtoSerializer.serializer,
                        HeaderTwoDto.HeaderTwoDtoSerializer.INSTANCE},
                new Annotation[0]);
    }
}
