/*
 * Coroutine body that reads the current error event from a state holder. If the event still holds
 * a throwable, it clears it and writes the throwable's printed stack trace into a text state.
 * create copies both captured states into a fresh instance for each launch. invoke builds that
 * instance and runs invokeSuspend at once, which returns Unit and never suspends.
 */
package app.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

// Takes a pending error once and publishes its stack trace as text.
@DebugMetadata(c = "de.rendavia.mobility.ticket.ui.webticket.WebTicketScreenKt$WebViewTicketScreenPreview$1$1", f = "WebTicketScreen.kt", l = {}, m = "invokeSuspend")
final class StackTraceCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValueState<ConsumableEvent<Throwable>> $errorState;
    public final MutableValueState<String> $outputText;

    public StackTraceCollector(MutableValueState<String> valueState, ValueState<ConsumableEvent<Throwable>> errorState, Continuation continuation) {
        super(2, continuation);
        this.$errorState = errorState;
        this.$outputText = valueState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StackTraceCollector(this.$outputText, this.$errorState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to CoroutineScopeHolder; a scope of any other type throws
        // ClassCastException.
        return ((StackTraceCollector) (Object) create((CoroutineScopeHolder) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the error if this body is resumed with a failed result.
        ResultKt.throwOnFailure(result);
        ConsumableEvent value = this.$errorState.getValue();

        if (value.hasContent()) {
            Object errorState = value.content;
            // Nulling the content right after reading it consumes the event, so the same throwable
            // is not formatted a second time.
            value.content = null;
            Throwable w = (Throwable) errorState;
            // Throws if the stored content was null.
            Intrinsics.checkNotNullParameter(w, "<this>");
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            w.printStackTrace(printWriter);
            // Flushing pushes any buffered PrintWriter output into the StringWriter before its
            // text is read.
            printWriter.flush();
            String stackTraceString = stringWriter.toString();
            Intrinsics.checkNotNullExpressionValue(stackTraceString, "sw.toString()");
            this.$outputText.setValue(stackTraceString);
        }
        return Unit.INSTANCE;
    }
}
