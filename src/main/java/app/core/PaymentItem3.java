/*
 * A polymorphic payment item exposing an id and a method. Its serializer is a sealed-class
 * serializer that picks FallbackPaymentItemDto or SepaPaymentItemDto using the "paymentMethod"
 * field, named through a ClassDiscriminator instance.
 */
package app.core;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

@WithSerializer
@TypeDiscriminator(discriminator = "paymentMethod")
public interface PaymentItem3 {

    public static final Companion Companion = PaymentItem3.Companion.$$INSTANCE;

    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public final KSerializer<PaymentItem3> serializer() {
            // The subclass array and the serializer array are matched by position, so their orders
            // must stay aligned. Each call builds a new serializer.
            return new SealedClassSerializer("de.rendavia.mobileapi.model.payment.facade.PaymentItemDto", Reflection.getOrCreateKotlinClass(PaymentItem3.class), new kotlin.reflect.KClass[]{Reflection.getOrCreateKotlinClass(FallbackPaymentItemDto.class), Reflection.getOrCreateKotlinClass(SepaPaymentItemDto.class)}, new KSerializer[]{FallbackPaymentItemDto.Serializer.INSTANCE, SepaPaymentItemDto.Serializer.INSTANCE}, new Annotation[]{new ClassDiscriminator()});
        }
    }

    String getPaymentId();

    String getPaymentMethod();
}
