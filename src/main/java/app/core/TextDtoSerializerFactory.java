/*
 * Provides the function that TextDto's lazy holder runs to build a sealed-class serializer for the
 * styling layer. It covers three concrete types, the text variant and the two counter variants,
 * each paired in the same array position with its generated serializer INSTANCE.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlin.jvm.internal.Reflection;

final class TextDtoSerializerFactory extends Lambda implements Function0 {
    public static final TextDtoSerializerFactory INSTANCE = new TextDtoSerializerFactory();

    public TextDtoSerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The subclass array and the serializer array must stay in the same order and length;
        // TicketHeaderCounterDto itself is abstract and appears only through its two subclasses.
        return new SealedClassSerializer<>(
                "de.rendavia.mobility.ticket.common.HeaderContentDto.TextDto",
                Reflection.getOrCreateKotlinClass(HeaderContentDto.TextDto.class),
                new KClass[]{
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.TextContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.CountdownSecurityMethodHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.CountupSecurityMethodHeaderContentDto.class)},
                new KSerializer[]{
                        HeaderContentDto.TextContentDto.TextContentDtoSerializer.INSTANCE,
                        HeaderContentDto.CountdownSecurityMethodHeaderContentDto.CountdownSecurityMethodHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.CountupSecurityMethodHeaderContentDto.CountupSecurityMethodHeaderContentDtoSerializer.INSTANCE},
                new Annotation[0]);
    }

}
