package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default deserializer for payment items: a paymentMethod no other serializer knows is read as a
 * FallbackPaymentItemDto.
 */
final class PaymentItemDeserializerProvider extends Lambda implements Function1 {
	public static final PaymentItemDeserializerProvider INSTANCE = new PaymentItemDeserializerProvider();

	public PaymentItemDeserializerProvider() {
		super(1);
	}

	@Override
	public final Object invoke(Object paymentMethod) {
		return FallbackPaymentItemDto.Serializer.INSTANCE;
	}
}
