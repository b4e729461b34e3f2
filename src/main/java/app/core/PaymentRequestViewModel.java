/*
 * Keeps a loading flag, a list of payment methods and a one-shot error event in state flows, and
 * starts loading as soon as it is built. Each flow is reachable through two fields that hold the
 * same object, so a write through either field is seen through both.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;

public final class PaymentRequestViewModel extends androidx.lifecycle.ViewModel {
    public final TConnectRequestHandler requestHandler;
    public final MutableStateFlow<List<?>> selectedPaymentMethod;
    public final MutableStateFlow<ConsumableEvent<Boolean>> errorState;
    public final MutableStateFlow<ConsumableEvent<Boolean>> errorStateFlow;
    public final MutableStateFlow<Boolean> isLoading;
    public final MutableStateFlow<Boolean> isLoadingState;
    public final MutableStateFlow<List<?>> paymentMethodState;

    public PaymentRequestViewModel(TConnectRequestHandler requestHandler) {
        MutableStateFlow<Boolean> isLoading;
        Intrinsics.checkNotNullParameter(requestHandler, "requestHandler");
        this.requestHandler = requestHandler;
        isLoading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isLoading = isLoading;
        this.isLoadingState = isLoading;
        this.selectedPaymentMethod = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.paymentMethodState = this.selectedPaymentMethod;
        ConsumableEvent.Companion.getClass();
        // Starts with ConsumableEvent.EMPTY, while the list starts empty and loading starts false.
        MutableStateFlow<ConsumableEvent<Boolean>> errorFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ConsumableEvent.EMPTY);
        this.errorState = errorFlow;
        this.errorStateFlow = errorFlow;
        // The launch comes last so that PaymentRequestLoader finds every flow assigned; it runs in
        // viewModelScope, which is cancelled when the ViewModel is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentRequestLoader(this, null));
    }
}
