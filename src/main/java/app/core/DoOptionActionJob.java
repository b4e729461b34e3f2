/*
 * Applies one journey-option action to the presenter's current option values as a coroutine body
 * with no suspension points. It reads the latest values from a LiveData map and falls back to
 * resolved defaults for fields with no entry. For edit actions, it derives a new value for the
 * targeted field and posts a new map back. The Confirm action instead uses the first cached
 * options document: it validates the values and emits an event asking the UI to show a passenger
 * list. create copies the captured view model, field id and action into a fresh instance, and
 * invoke runs that instance at once.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.MutableSharedFlow;

@DebugMetadata(c = "de.rendavia.mobility.journeyoptions.ui.options.JourneyOptionsViewModel$doOptionAction$1", f = "JourneyOptionsViewModel.kt", l = {}, m = "invokeSuspend")
final class DoOptionActionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JourneyOptionAction $action;
    public final String $fieldId;
    public final JourneyOptionsViewModel viewModel;

    public DoOptionActionJob(JourneyOptionsViewModel viewModel, String str, JourneyOptionAction journeyOptionAction, Continuation<? super DoOptionActionJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.$fieldId = str;
        this.$action = journeyOptionAction;
    }

    // Captures the same view model, field id and action in a new instance for each run.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String fieldId = this.$fieldId;
        JourneyOptionAction action = this.$action;
        return (Continuation<Unit>) (Continuation) new DoOptionActionJob(this.viewModel, fieldId, action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DoOptionActionJob) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. Otherwise obj is unused.
        ResultKt.throwOnFailure(obj);
        OptionsDocumentPresenter optionsDocumentPresenter = this.viewModel.optionsPresenter;
        // Throws NullPointerException if the presenter is null.
        optionsDocumentPresenter.getClass();
        String str = this.$fieldId;
        Intrinsics.checkNotNullParameter(str, "fieldId");
        JourneyOptionAction action = this.$action;
        Intrinsics.checkNotNullParameter(action, "action");
        // Takes the first document in the flow's replay cache, or null if nothing has been emitted
        // yet.
        OptionsDocument optionsDocument = CollectionsKt.firstOrNull(optionsDocumentPresenter.documentFlow.getReplayCache());
        MutableLiveData observableLiveData = optionsDocumentPresenter.optionValuesState;
        Map map = (Map) observableLiveData.getValue();
        // With no posted values yet, starts from an empty map, so every lookup goes to the default
        // resolver.
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        // withDefault makes MapsKt.getValue call OptionValueResolver for a missing key instead of
        // throwing.
        Map plus = MapsKt.withDefault(map, new OptionValueResolver(optionsDocumentPresenter, optionsDocument));
        if (action instanceof JourneyOptionAction.SetText) {
            String value = ((JourneyOptionAction.SetText) action).value;
            // postValue delivers the new map on the main thread later, so a getValue made right
            // after may still see the old map.
            observableLiveData.postValue(MapsKt.plus(plus, new Pair(str, new OptionValue.Text(value))));
        } else if (action instanceof JourneyOptionAction.Decrement) {
            OptionValue optionValue = (OptionValue) MapsKt.getValue(plus, str);
            optionValue.getClass();
            // The current value must be a Count, or the cast throws ClassCastException. Example:
            // Count(3) becomes Count(2).
            OptionValue.Count counter = new OptionValue.Count(((OptionValue.Count) optionValue).value - 1);
            observableLiveData.postValue(MapsKt.plus(plus, new Pair(str, counter)));
        } else if (action instanceof JourneyOptionAction.Increment) {
            OptionValue optionValue2 = (OptionValue) MapsKt.getValue(plus, str);
            optionValue2.getClass();
            // Example: Count(3) becomes Count(4).
            OptionValue.Count counter2 = new OptionValue.Count(((OptionValue.Count) optionValue2).value + 1);
            observableLiveData.postValue(MapsKt.plus(plus, new Pair(str, counter2)));
        } else if (action instanceof JourneyOptionAction.Toggle) {
            OptionValue optionValue3 = (OptionValue) MapsKt.getValue(plus, str);
            optionValue3.getClass();
            // The current value must be a Flag. Flag(true) becomes Flag(false), and the reverse.
            OptionValue.Flag toggle = new OptionValue.Flag(!((OptionValue.Flag) optionValue3).value);
            observableLiveData.postValue(MapsKt.plus(plus, new Pair(str, toggle)));
        } else {
            if (action instanceof JourneyOptionAction.Confirm) {
                // With no document cached, Confirm does nothing.
                if (optionsDocument != null) {
                    Object fieldValue = optionsDocument.fields.get(str);
                    // Only a PassengerValue definition supplies required fields. Any other
                    // definition type yields an empty list below.
                    FieldDefinition.PassengerValue listValue = fieldValue instanceof FieldDefinition.PassengerValue ? (FieldDefinition.PassengerValue) fieldValue : null;
                    BoundsChecker.ValidationResult validation = optionsDocumentPresenter.validator.validate(optionsDocument, plus);
                    MutableSharedFlow contactSaveFlow = optionsDocumentPresenter.changeEvents;
                    OptionValue optionValue4 = (OptionValue) MapsKt.getValue(plus, str);
                    optionValue4.getClass();
                    // The field's current value must be a Selection. Its ids become the
                    // preselected items of the list.
                    OptionValue.Selection selection = (OptionValue.Selection) optionValue4;
                    List items = listValue != null ? listValue.requiredFields : null;
                    if (items == null) {
                        items = EmptyList.INSTANCE;
                    }
                    BoundsChecker.Bounds bounds = validation.getBoundsMap().get(str);
                    // A field with no entry in the bounds map gets Integer.MAX_VALUE, which places
                    // no upper limit on the selection.
                    int max = bounds != null ? bounds.getMax() : Integer.MAX_VALUE;
                    List<Long> itemIds = selection.value;
                    // tryEmit emits without suspending. The event carries the field id, the
                    // selected ids, the required fields and the maximum.
                    contactSaveFlow.tryEmit(new ConsumableEvent<>(new OptionsDocumentPresenter.UiElement.ShowPassengerList(str, itemIds, items, max)));
                }
            } else if (action instanceof JourneyOptionAction.SetSelection) {
                List<Long> ids = ((JourneyOptionAction.SetSelection) action).ids;
                // Replaces the whole selection with the given ids.
                OptionValue.Selection selection2 = new OptionValue.Selection(ids);
                observableLiveData.postValue(MapsKt.plus(plus, new Pair(str, selection2)));
            } else if (action instanceof JourneyOptionAction.AddSelection) {
                OptionValue optionValue5 = (OptionValue) MapsKt.getValue(plus, str);
                optionValue5.getClass();
                // Appends the action's item to the current selection as a new list, even if the
                // item is already present.
                List itemIds2 = CollectionsKt.plus((Iterable) ((OptionValue.Selection) optionValue5).value, ((JourneyOptionAction.AddSelection) action).item);
                OptionValue.Selection selection3 = new OptionValue.Selection(itemIds2);
                observableLiveData.postValue(MapsKt.plus(plus, new Pair(str, selection3)));
            }
        }
        // An action type not matched above posts nothing.
        return Unit.INSTANCE;
    }
}
