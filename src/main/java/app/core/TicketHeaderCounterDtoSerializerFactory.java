package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Sealed serializer for TicketHeaderCounterDto, covering the countdown and countup variants. The
 * order of classes and serializers must match.
 */
final class TicketHeaderCounterDtoSerializerFactory extends Lambda implements Function0 {
    public static final TicketHeaderCounterDtoSerializerFactory INSTANCE = new TicketHeaderCounterDtoSerializerFactory();

    public TicketHeaderCounterDtoSerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SealedClassSerializer<>(
                "de.rendavia.mobility.ticket.common.HeaderContentDto.TicketHeaderCounterDto",
                kr7.a(HeaderContentDto.TicketHeaderCounterDto.class),
                new KClass[]{
                        kr7.a(HeaderContentDto.CountdownSecurityMethodHeaderContentDto.class),
                        kr7.a(HeaderContentDto.CountupSecurityMethodHeaderContentDto.class)},
                new KSerializer[]{
                        HeaderContentDto.CountdownSecurityMethodHeaderContentDto.CountdownSecurityMethodHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.CountupSecurityMethodHeaderContentDto.CountupSecurityMethodHeaderContentDtoSerializer.INSTANCE},
                new Annotation[0]);
    }

}
