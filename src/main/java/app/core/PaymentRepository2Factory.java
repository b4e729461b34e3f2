package app.core;

import java.util.Map;

public final class PaymentRepository2Factory implements e43 {
    public final cj7<Map<String, pm3<PaymentItem3, PaymentItemValue>>> mapProvider;
    public final cj7<ApiService> apiServiceProvider;

    /**
     * Takes the service first, then the map; get() passes them in that same order.
     */
    public PaymentRepository2Factory(cj7 apiServiceProvider, wk5 mapProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object get() {
        return new PaymentRepository2(this.apiServiceProvider.get(), this.mapProvider.get());
    }
}
