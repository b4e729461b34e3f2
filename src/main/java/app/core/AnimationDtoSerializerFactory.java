/*
 * Supplies the polymorphic serializer for AnimationDto when its lazy companion value is first
 * read.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * Sealed-class serializer factory
 */
final class AnimationDtoSerializerFactory extends Lambda implements Function0 {
    public static final AnimationDtoSerializerFactory INSTANCE = new AnimationDtoSerializerFactory();

    public AnimationDtoSerializerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Builds a sealed-class serializer over AnimationDto whose subclass array and serializer
        // array are index-aligned, circular then linear, with no class annotations; reordering one
        // array without the other would pair a class with the wrong serializer.
        return new SealedClassSerializer<>("de.rendavia.mobility.ticket.common.AnimationDto", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnimationDto.class), new kotlin.reflect.KClass[]{kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnimationDto.CircularAnimationDto.class), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnimationDto.LinearAnimationDto.class)}, new KSerializer[]{AnimationDto.CircularAnimationDto.CircularAnimationDtoSerializer.INSTANCE, AnimationDto.LinearAnimationDto.LinearAnimationDtoSerializer.INSTANCE}, new Annotation[0]);
    }
}
