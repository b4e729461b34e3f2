/*
 * Runs as a coroutine body that turns a map from option names to typed option values into a
 * ConfigMap. create builds a fresh instance with the same options and mapper, bound to the new
 * completion. invoke calls create and then runs invokeSuspend, which finishes in one pass without
 * suspending and returns the built map. Each entry becomes one ConfigValue under its own key.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "de.rendavia.cibo.journeyoptions.JourneyOptionsRepository$saveJourneyOptions$2",
        f = "JourneyOptionsRepository.kt",
        l = {},
        m = "invokeSuspend"
)
final class SaveJourneyOptionsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map<String, OptionValue> options;
    public final JourneyOptionsMapper repository;

    public SaveJourneyOptionsContinuation(Map<String, ? extends OptionValue> options, JourneyOptionsMapper repository, Continuation<? super SaveJourneyOptionsContinuation> continuation) {
        // Arity 2 matches the two arguments of Function2: the scope and the completion.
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
        // A non-null scope that is not a ConfigMap fails this cast; Unit.INSTANCE serves as the
        // initial result.
        return ((SaveJourneyOptionsContinuation) (Object) this.create((ConfigMap) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows the failure if the body was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        ConfigMap.ConfigMapBuilder scopeBuilder = ConfigMap.newBuilder();
        // Entries are written in the map's own iteration order.
        Iterator entries = this.options.entrySet().iterator();

        ConfigValue.Builder innerBuilder;
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String varKey = (String) entry.getKey();
            OptionValue varValue = (OptionValue) entry.getValue();
            JourneyOptionsMapper outerInstanceValue = this.repository;


            // Calling getClass only forces a NullPointerException when the mapper is null.
            outerInstanceValue.getClass();
            innerBuilder = ConfigValue.newBuilder();
            // Handles bool, int, string and long-list values. Any other subtype yields an
            // ConfigValue with nothing set.
            if (varValue instanceof OptionValue.Flag) {
                boolean valueBool = ((OptionValue.Flag) varValue).value;
                innerBuilder.setBoolValue(valueBool);
            } else if (varValue instanceof OptionValue.Count) {
                OptionValue.Count intLeaf = (OptionValue.Count) varValue;
                int valueInt = intLeaf.value;
                innerBuilder.setIntValue(valueInt);
            } else if (varValue instanceof OptionValue.Text) {
                OptionValue.Text textLeaf = (OptionValue.Text) varValue;
                String valueString = textLeaf.value;
                innerBuilder.setStringValue(valueString);
            } else if (varValue instanceof OptionValue.Selection) {
                ContactIdsRequest.Builder contactIdsBuilder = ContactIdsRequest.newBuilder();
                OptionValue.Selection contactIdsLeaf = (OptionValue.Selection) varValue;
                // A selection's value is used as an iterable of ids; they are wrapped in a request
                // and stored as the list value.
                Iterable contactIdsValue = (Iterable) contactIdsLeaf.value;
                contactIdsBuilder.addAllContactIds(contactIdsValue);
                ContactIdsRequest contactIdsRequest = contactIdsBuilder.build();

                innerBuilder.setListValue(contactIdsRequest);
            }

            ConfigValue optionValue = innerBuilder.build();
            // Every entry is put under its key, including one whose value type matched no branch
            // above.
            scopeBuilder.putMap(varKey, optionValue);
        }

        return scopeBuilder.build();
    }
}
