/*
 * Builds the sealed-class serializer for CorrectionDto, registering DateCorrectionDto and
 * SubProductCorrectionDto as its subclasses; CorrectionDto's lazy serializer calls it as its
 * initializer.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

final class SerializerProvider extends Lambda implements Function0 {
    public static final SerializerProvider INSTANCE = new SerializerProvider();

    public SerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The subclass array and the serializer array are matched by index, so both must keep the
        // same length and order.
        return new SealedClassSerializer<>("de.rendavia.mobileservice.cartPrice.dto.CorrectionDto", Reflection.getOrCreateKotlinClass(CorrectionDto.class), new kotlin.reflect.KClass[]{Reflection.getOrCreateKotlinClass(DateCorrectionDto.class), Reflection.getOrCreateKotlinClass(SubProductCorrectionDto.class)}, new KSerializer[]{DateCorrectionDto.DateCorrectionDtoSerializer.INSTANCE, SubProductCorrectionDto.SubProductCorrectionDtoSerializer.INSTANCE}, new Annotation[0]);
    }
}
