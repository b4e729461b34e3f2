package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The payment-method repository's items as list items: each item through the handler registered
 * for its method (items of a method without handler are left out); the live item is the default.
 */
public final class PaymentMethodActions implements ItemStore {
    public final ViewModelHost repository;
    public final java.util.Map<String, Object> handlers;

    public PaymentMethodActions(ViewModelHost repository, java.util.Map<String, Object> handlers) {
        this.repository = repository;
        this.handlers = handlers;
    }

    @Override
    public final Flow<List<PaymentInfoItem>> getAllItems() {
        return FlowKt.map(repository.getUiState(), (Function2<List<PaymentItem2>, Continuation<? super List<PaymentInfoItem>>, Object>) (items, continuation) -> {
            List<PaymentInfoItem> infoItems = new ArrayList<>();
            for (PaymentItem2 item : items) {
                PaymentInfoItem infoItem = toInfoItem(item);
                if (infoItem != null) {
                    infoItems.add(infoItem);
                }
            }
            return infoItems;
        });
    }

    /** The default payment method's item, null while there is none or it has no handler. */
    @Override
    public final LiveData<PaymentInfoItem> getLiveItems() {
        return Transformations.map(repository.getLifecycleOwner(), (Function1<String, PaymentInfoItem>) this::findItem);
    }

    @Override
    public final PaymentInfoItem findItem(String id) {
        return toInfoItem(repository.getItemByCode(id));
    }

    private PaymentInfoItem toInfoItem(PaymentItem2 item) {
        ResourceFactory handler = item == null ? null : (ResourceFactory) handlers.get(item.method);
        return handler == null ? null : handler.create(item);
    }
}
