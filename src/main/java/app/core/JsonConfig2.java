/*
 * Applied to a JsonBuilder, it makes decoding skip unknown keys, stops null values being written
 * explicitly, and installs a serializers module whose single entry maps PaymentItem3 to
 * PaymentItemDeserializerProvider as its default deserializer provider.
 */
package app.core;

import kotlin.Unit;

import java.util.HashMap;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Configures the JSON builder and registers the default deserializer provider for payment items. */
final class JsonConfig2 extends Lambda implements Function1 {
	/**
	 * Holds no state, so one shared instance serves every configuration call.
	 */
	public static final JsonConfig2 INSTANCE = new JsonConfig2();

	public JsonConfig2() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		kotlinx.serialization.json.JsonBuilder json = (kotlinx.serialization.json.JsonBuilder) obj;
		Intrinsics.checkNotNullParameter(json, "$this$Json");
		json.setIgnoreUnknownKeys(true);
		json.setExplicitNulls(false);

        // Five empty maps feed the SerialModuleImpl constructor; only the last one, keyed by
        // class, receives an entry.
        HashMap map0 = new HashMap();
		HashMap map1 = new HashMap();
		HashMap map2 = new HashMap();
		HashMap map3 = new HashMap();
		HashMap map = new HashMap();

        KClass c = Reflection.getOrCreateKotlinClass(PaymentItem3.class);
        PaymentItemDeserializerProvider value = PaymentItemDeserializerProvider.INSTANCE;
        Intrinsics.checkNotNullParameter(value, "defaultDeserializerProvider");
        // map was created a few lines above, so existing is null here and the provider is stored;
        // an equal provider would also be accepted, while a different one reaches the
        // IllegalArgumentException below.
        Function1 existing = (Function1) map.get(c);
        if (existing == null || Intrinsics.areEqual(existing, value)) {
            map.put(c, value);
            json.setSerializersModule(new kotlinx.serialization.modules.SerialModuleImpl(
                map0,
                map1,
                map2,
                map3,
                map,
                true
            ));
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException(
			"Default deserializers provider for "
                + c
                + " is already registered: "
                + existing
        );
	}
}
