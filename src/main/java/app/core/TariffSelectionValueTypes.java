/*
 * Supplies the lazy initializer for TariffSelectionValue.cachedSerializer: invoke builds a
 * SealedClassSerializer for the base class from the four subclass classes and their serializer
 * singletons. The class array and the serializer array are paired by position, so their orders
 * must stay in step, and no class annotations are passed.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

final class TariffSelectionValueTypes extends Lambda implements Function0 {
    public static final TariffSelectionValueTypes INSTANCE = new TariffSelectionValueTypes();

    public TariffSelectionValueTypes() {
        super(0);
    }

    /**
     * Each call creates a new serializer; the lazy holder keeps the result that is stored first.
     */
    @Override
    public final Object invoke() {
        return new SealedClassSerializer<>("de.rendavia.xixo.sdk.travel.tariff.TariffSelectionValue", Reflection.getOrCreateKotlinClass(TariffSelectionValue.class), new KClass[]{Reflection.getOrCreateKotlinClass(TariffSelectionValue.BooleanValue.class), Reflection.getOrCreateKotlinClass(TariffSelectionValue.IntValue.class), Reflection.getOrCreateKotlinClass(TariffSelectionValue.StringValue.class), Reflection.getOrCreateKotlinClass(TariffSelectionValue.TravellerListValue.class)}, new KSerializer[]{TariffSelectionValue.BooleanValue.BooleanValueSerializer.INSTANCE, TariffSelectionValue.IntValue.IntValueSerializer.INSTANCE, TariffSelectionValue.StringValue.StringValueSerializer.INSTANCE, TariffSelectionValue.TravellerListValue.TravellerListValueSerializer.INSTANCE}, new Annotation[0]);
    }
}
