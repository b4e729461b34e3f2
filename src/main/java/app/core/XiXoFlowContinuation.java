/*
 * Coroutine step that turns a ticket pair and an optional operating-state event into the ticket
 * flow for a caller to collect. An active event, or a missing permission or validity, ends it with
 * an exception. Otherwise it uses the later of the validity end and the event time. A permission
 * with a ticket template yields a WebTicketFlow; without one, customer data and inspection data
 * (real only when the tenant enables it) are combined through NativeTicketFlowLambda.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mobility.core.ui.InformativeException;
import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException;

import java.time.Instant;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlin.ResultKt;

@DebugMetadata(c = "de.rendavia.cibo.ticket.XiXoTicketUseCases$xixoTicketFlow$1", f = "XiXoTicketUseCases.kt", l = {}, m = "invokeSuspend")
final class XiXoFlowContinuation extends SuspendLambda implements Function3 {
    public Pair2 ticketPair;
    public DashboardIssue operatingState;
    public final XiXoTicketUseCases this$0;

    public XiXoFlowContinuation(XiXoTicketUseCases xiXoTicketUseCases, Continuation<? super XiXoFlowContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.this$0 = xiXoTicketUseCases;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh continuation, so every emission gets its own ticketPair and
        // operatingState.
        XiXoFlowContinuation xiXoFlowContinuation = new XiXoFlowContinuation(this.this$0, (Continuation) obj3);
        xiXoFlowContinuation.ticketPair = (Pair2) obj;
        xiXoFlowContinuation.operatingState = (DashboardIssue) obj2;
        return xiXoFlowContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            Pair2 pair = this.ticketPair;
            DashboardIssue operatingStateEvent = this.operatingState;
            TravelPermission travelPermission = (TravelPermission) pair.a;
            TicketValidity ticketValidity = (TicketValidity) pair.b;
            // An active event wins: it throws even when the ticket pair is complete.
            if (operatingStateEvent != null && operatingStateEvent.isActive()) {
                throw new OperatingStateEventErrorException(operatingStateEvent);
            }
            if (travelPermission == null || ticketValidity == null) {
                throw new InformativeException(new Integer(R.string.eos_cibo__generic_info), R.string.eos_cibo__error_message_ticket_view_check_out, null, 4);
            }
            Instant instant;
            // With no event, or an event without a timestamp, Instant.MIN guarantees validUntil
            // wins the comparison below.
            if (operatingStateEvent == null || (instant = operatingStateEvent.timestamp) == null) {
                instant = Instant.MIN;
            }
            Instant validUntil = ticketValidity.validUntil;
            Intrinsics.checkNotNullParameter(validUntil, "a");
            Intrinsics.checkNotNullParameter(instant, "b");
            // the later of the validity end and the event timestamp
            if (((Comparable) validUntil).compareTo(instant) < 0) {
                // Example: validity ending 10:00 with an event at 10:30 gives 10:30; an event at
                // 09:00 keeps 10:00.
                validUntil = instant;
            }
            XiXoTicketUseCases useCases = this.this$0;
            String tsTicketTemplate = travelPermission.tsTicketTemplate;
            SuspendBlockFlow flow;
            if (tsTicketTemplate != null) {
                XiXoTicketUseCases.Companion companion = XiXoTicketUseCases.companion;
                useCases.getClass();
                flow = new SuspendBlockFlow<>(new WebTicketFlow(tsTicketTemplate, travelPermission, validUntil, useCases, ticketValidity, null));
            } else {
                Flow<LoadState<CustomerData>> customerFlow = useCases.customerManager.observeCustomer();
                CustomerDataFlow customerDataFlow = new CustomerDataFlow(customerFlow);
                Flow inspectionFlow;
                if (!useCases.tenantConfig.inspectionEnabled) {
                    // With inspection disabled, a ValueFlow of null takes the inspection slot, so
                    // the combine still has two sources.
                    inspectionFlow = new ValueFlow(null);
                } else {
                    Flow liveDataFlow = FlowLiveDataConversions.asFlow(useCases.emsInspectionData);
                    inspectionFlow = CoroutineUtils.wrapFlow(new InspectionDataFlow(liveDataFlow));
                }
                NativeTicketFlowLambda nativeTicketFlow = new NativeTicketFlowLambda(useCases, travelPermission, ticketValidity, validUntil, null);
                // Customer data sits first and inspection second; this array order sets each
                // source's position in the combine.
                Flow[] flows = {customerDataFlow, inspectionFlow};
                CombineBlock combineBlock = new CombineBlock(flows, null, nativeTicketFlow);
                flow = new SuspendBlockFlow<>(combineBlock);
            }
            return flow;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through sneakyThrow unwrapped, so callers see
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
