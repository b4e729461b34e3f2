/*
 * A Dagger factory that builds a new PaymentRepository2 on every get(), from the API service and a
 * map of converter functions keyed by string.
 */
package app.core;

import java.util.Map;
import javax.inject.Provider;
import dagger.internal.MapFactory;
import kotlin.jvm.functions.Function1;

public final class PaymentRepository2Factory implements dagger.internal.Factory {
    public final Provider<Map<String, Function1<PaymentItem3, PaymentItemValue>>> mapProvider;
    public final Provider<ApiService> apiServiceProvider;

    /**
     * Accepts a raw Provider and a MapFactory and stores the MapFactory as the map provider, so
     * the generic types go unchecked here.
     */
    public PaymentRepository2Factory(Provider apiServiceProvider, MapFactory mapProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object get() {
        return new PaymentRepository2(this.apiServiceProvider.get(), this.mapProvider.get());
    }
}
