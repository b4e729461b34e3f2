/*
 * Provides the function that TicketHeaderCounterDto's lazy holder runs to build a sealed-class
 * serializer limited to the countdown and count-up variants. Each one is paired, in matching array
 * positions, with its generated serializer INSTANCE.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlin.jvm.internal.Reflection;

final class TicketHeaderCounterDtoSerializerFactory extends Lambda implements Function0 {
    public static final TicketHeaderCounterDtoSerializerFactory INSTANCE = new TicketHeaderCounterDtoSerializerFactory();

    public TicketHeaderCounterDtoSerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The two arrays are read pairwise, so countdown must precede count-up in both; a further
        // counter variant needs an entry in each array at the same position.
        return new SealedClassSerializer<>(
                "de.rendavia.mobility.ticket.common.HeaderContentDto.TicketHeaderCounterDto",
                Reflection.getOrCreateKotlinClass(HeaderContentDto.TicketHeaderCounterDto.class),
                new KClass[]{
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.CountdownSecurityMethodHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.CountupSecurityMethodHeaderContentDto.class)},
                new KSerializer[]{
                        HeaderContentDto.CountdownSecurityMethodHeaderContentDto.CountdownSecurityMethodHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.CountupSecurityMethodHeaderContentDto.CountupSecurityMethodHeaderContentDtoSerializer.INSTANCE},
                new Annotation[0]);
    }

}
