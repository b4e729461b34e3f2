/*
 * Supplies the polymorphic serializer that OptionElement builds lazily. invoke pairs each of the
 * five OptionElement subclasses with its own serializer in a SealedClassSerializer, which on
 * encoding writes the subclass's serial name as a type discriminator and on decoding uses that
 * name to pick the matching serializer.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

// Creates the polymorphic serializer covering every option element subclass.
final class OptionElementSerializerProvider extends Lambda implements Function0 {
    /**
     * Singleton handed to the lazy delegate in OptionElement; that delegate calls invoke.
     */
    public static final OptionElementSerializerProvider INSTANCE = new OptionElementSerializerProvider();

    public OptionElementSerializerProvider() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // The class array and the serializer array are matched by position, so a new subclass must
        // go into both at the same index; the empty annotation array adds no class annotations.
        return new SealedClassSerializer("de.rendavia.mobility.journeyoptions.common.eos.OptionElementDto", Reflection.getOrCreateKotlinClass(OptionElement.class), new KClass[]{Reflection.getOrCreateKotlinClass(OptionElement.AccountHolderElement.class), Reflection.getOrCreateKotlinClass(OptionElement.ChoiceElement.class), Reflection.getOrCreateKotlinClass(OptionElement.PassengerSelectionElement.class), Reflection.getOrCreateKotlinClass(OptionElement.StepperElement.class), Reflection.getOrCreateKotlinClass(OptionElement.ToggleElement.class)}, new KSerializer[]{OptionElement.AccountHolderElement.AccountHolderSerializer.INSTANCE, OptionElement.ChoiceElement.ChoiceSerializer.INSTANCE, OptionElement.PassengerSelectionElement.PassengerSelectionSerializer.INSTANCE, OptionElement.StepperElement.StepperSerializer.INSTANCE, OptionElement.ToggleElement.ToggleSerializer.INSTANCE}, new Annotation[0]);
    }
}
