package app.core;

import java.util.HashMap;

/** Configures the JSON builder and registers the default deserializer provider for payment items. */
final class JsonConfig2 extends i05 implements pm3 {
	public static final JsonConfig2 INSTANCE = new JsonConfig2();

	public JsonConfig2() {
		super(1);
	}

	@Override
	public final Object L(Object obj) {
		JsonBuilderScope json = (JsonBuilderScope) obj;
		vi4.f(json, "$this$Json");
		// Unknown keys in incoming JSON are skipped instead of failing decoding.
		json.ignoreUnknownKeys = true;
		// Null properties are left out when encoding, and absent nullable ones decode as null.
		json.explicitNulls = false;

        HashMap map0 = new HashMap();
		HashMap map1 = new HashMap();
		HashMap map2 = new HashMap();
		HashMap map3 = new HashMap();
		HashMap map = new HashMap();

        n21 c = kr7.a(PaymentItem3.class);
        PaymentItemDeserializerProvider value = PaymentItemDeserializerProvider.INSTANCE;
        vi4.f(value, "defaultDeserializerProvider");
        pm3 existing = (pm3) map.get(c);
        // Registering the same provider again is allowed; a different provider for PaymentItem3
        // throws below.
        if (existing == null || vi4.a(existing, value)) {
            map.put(c, value);
            // The module is built after registration so it includes the payment-item provider; the
            // other four maps stay empty.
            json.serializersModule = new af8(
                map0,
                map1,
                map2,
                map3,
                map
            );
            return rba.a;
        }
        throw new IllegalArgumentException(
			"Default deserializers provider for "
                + c
                + " is already registered: "
                + existing
        );
	}
}
