/*
 * TicketService backed by an ApiService. confirmPayment wraps the payment reference and details in
 * a PaymentMethodDto and sends it with saveProfile for the ticket id. deleteTicket hands the work
 * to a new PaymentManagerDataLoader built with this repository and the ticket id. The map of
 * payment item mappers is stored alongside the API.
 */
package app.core;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentRepository2 implements TicketService {
    public final ApiService paymentFacadeApi;
    public final Map<String, Function1<PaymentItem3, PaymentItemValue>> paymentItemDtoMappers;

    public PaymentRepository2(ApiService paymentFacadeApi, Map<String, Function1<PaymentItem3, PaymentItemValue>> paymentItemDtoMappers) {
        Intrinsics.checkNotNullParameter(paymentFacadeApi, "paymentFacadeApi");
        Intrinsics.checkNotNullParameter(paymentItemDtoMappers, "paymentItemDtoMappers");
        this.paymentFacadeApi = paymentFacadeApi;
        this.paymentItemDtoMappers = paymentItemDtoMappers;
    }

    @Override
    public final Object confirmPayment(String ticketId, String paymentReference, String paymentDetails, Continuation<? super Unit> continuation) {
        PaymentMethodDto request = new PaymentMethodDto(paymentReference, paymentDetails);
        Object result = this.paymentFacadeApi.saveProfile(ticketId, request, continuation);
        // Suspend-function convention: COROUTINE_SUSPENDED is passed up so that the caller
        // suspends. Any other result is dropped and Unit is returned instead.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteTicket(String ticketId, Continuation continuation) {
        // A new loader is made for each call and receives the caller's continuation, so the result
        // may be COROUTINE_SUSPENDED as well.
        return new PaymentManagerDataLoader(this, ticketId).getPaymentManagerData(continuation);
    }
}
