/*
 * Provides the function that HeaderContentDto's lazy holder runs once to build the sealed-class
 * serializer for every header content variant. It lists eleven concrete subclasses and, in
 * matching positions, the serializer for each. The inherit singleton gets a freshly built
 * ObjectSerializer, and the others get their generated INSTANCE.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.internal.Reflection;

/**
 * Function object with no parameters; super(0) declares an arity of 0 to the Kotlin runtime.
 */
final class HeaderContentDtoSerializerFactory extends Lambda implements Function0 {
    public static final HeaderContentDtoSerializerFactory INSTANCE = new HeaderContentDtoSerializerFactory();

    public HeaderContentDtoSerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The KClass array and the KSerializer array are read pairwise, so position n in one must
        // describe position n in the other. A new variant needs an entry in both at the same
        // place. The subclasses are told apart by the serial names of their own descriptors, and
        // the constructor rejects arrays of different length and duplicate subclass serial names.
        return new SealedClassSerializer<>(
                "de.rendavia.mobility.ticket.common.HeaderContentDto",
                Reflection.getOrCreateKotlinClass(HeaderContentDto.class),
                new KClass[]{
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.AnalogClockHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.AnimatedImageHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.ColorHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.GradientColorHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.GyroscopeImageHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.ImageHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.InheritHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.SecurityDotsHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.TextContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.CountdownSecurityMethodHeaderContentDto.class),
                        Reflection.getOrCreateKotlinClass(HeaderContentDto.CountupSecurityMethodHeaderContentDto.class)},
                new KSerializer[]{
                        HeaderContentDto.AnalogClockHeaderContentDto.AnalogClockHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.AnimatedImageHeaderContentDto.AnimatedImageHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.ColorHeaderContentDto.ColorHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.GradientColorHeaderContentDto.GradientColorHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.GyroscopeImageHeaderContentDto.GyroscopeImageHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.ImageHeaderContentDto.ImageHeaderContentDtoSerializer.INSTANCE,
                        new ObjectSerializer<>("inherit", HeaderContentDto.InheritHeaderContentDto.INSTANCE, new Annotation[0]),
                        HeaderContentDto.SecurityDotsHeaderContentDto.SecurityDotsHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.TextContentDto.TextContentDtoSerializer.INSTANCE,
                        HeaderContentDto.CountdownSecurityMethodHeaderContentDto.CountdownSecurityMethodHeaderContentDtoSerializer.INSTANCE,
                        HeaderContentDto.CountupSecurityMethodHeaderContentDto.CountupSecurityMethodHeaderContentDtoSerializer.INSTANCE},
                new Annotation[0]);
    }

}
