package app.core;

import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(
        c = "de.rendavia.cibo.journeyoptions.JourneyOptionsRepository$saveJourneyOptions$2",
        f = "JourneyOptionsRepository.kt",
        l = {},
        m = "invokeSuspend"
)
final class SaveJourneyOptionsContinuation extends SuspendLambda implements Function2 {
    public final Map<String, JourneyOptionValue> options;
    public final JourneyOptionsMapper repository;

    public SaveJourneyOptionsContinuation(Map<String, ? extends JourneyOptionValue> options, JourneyOptionsMapper repository, Continuation<? super SaveJourneyOptionsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.options = (Map) options;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new SaveJourneyOptionsContinuation(this.options, this.repository, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs on a fresh copy bound to the given completion and starts it with
        // Unit.
        return ((SaveJourneyOptionsContinuation) (Object) this.create((ConfigMap) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the result passed in is a failure. Nothing below suspends, so the body
        // finishes in a single call.
        ResultKt.throwOnFailure(result);
        ProtoMessage.Builder scopeBuilder = ConfigMap.newBuilder();
        Iterator entries = this.options.entrySet().iterator();

        ProtoMessage.Builder innerBuilder;
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String varKey = (String) entry.getKey();
            JourneyOptionValue varValue = (JourneyOptionValue) entry.getValue();
            JourneyOptionsMapper outerInstanceValue = this.repository;


            // These getClass calls act as null checks: a null repository, builder or key throws
            // NullPointerException before anything is put.
            outerInstanceValue.getClass();
            innerBuilder = OptionValue.newBuilder();
            // Handles bool, int, string and long-list values. Any other subtype yields an
            // OptionValue with nothing set.
            if (varValue instanceof JourneyOptionValue.BoolValue) {
                boolean valueBool = ((JourneyOptionValue.BoolValue) varValue).value;
                // copyOnWrite gives the builder its own copy before the instance is mutated, so
                // messages built earlier stay unchanged.
                innerBuilder.copyOnWrite();
                OptionValue.setBoolValue((OptionValue) innerBuilder.instance, valueBool);
            } else if (varValue instanceof JourneyOptionValue.IntValue) {
                JourneyOptionValue.IntValue intLeaf = (JourneyOptionValue.IntValue) varValue;
                int valueInt = intLeaf.value;
                innerBuilder.copyOnWrite();
                OptionValue.setIntValue((OptionValue) innerBuilder.instance, valueInt);
            } else if (varValue instanceof JourneyOptionValue.StringValue) {
                JourneyOptionValue.StringValue textLeaf = (JourneyOptionValue.StringValue) varValue;
                String valueString = textLeaf.value;
                innerBuilder.copyOnWrite();
                OptionValue.setStringValue((OptionValue) innerBuilder.instance, valueString);
            } else if (varValue instanceof JourneyOptionValue.LongListValue) {
                // A list of longs is stored as the contact ids of a nested ContactIdsRequest.
                ProtoMessage.Builder contactIdsBuilder = ContactIdsRequest.newBuilder();
                JourneyOptionValue.LongListValue contactIdsLeaf = (JourneyOptionValue.LongListValue) varValue;
                Iterable contactIdsValue = (Iterable) contactIdsLeaf.value;
                contactIdsBuilder.copyOnWrite();
                ContactIdsRequest.addAllContactIds((ContactIdsRequest) contactIdsBuilder.instance, contactIdsValue);
                ContactIdsRequest contactIdsRequest = (ContactIdsRequest) contactIdsBuilder.build();

                innerBuilder.copyOnWrite();
                OptionValue.setListValue((OptionValue) innerBuilder.instance, contactIdsRequest);
            }

            OptionValue optionValue = (OptionValue) innerBuilder.build();
            scopeBuilder.getClass();
            varKey.getClass();
            scopeBuilder.copyOnWrite();
            ConfigMap.mutableMap((ConfigMap) scopeBuilder.instance).put(varKey, optionValue);
        }

        // An empty options map produces an empty ConfigMap.
        return scopeBuilder.build();
    }
}
